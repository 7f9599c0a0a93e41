/*
 * Rewrites the salaries of one mining business inside the world-wide mining_business_employees
 * string, using playerPayments as a map from player name to new salary text. Each entry whose text
 * starts with the business name and :owner: is rebuilt from its owner, owner salary and employee
 * list. Other entries are copied with a semicolon. The result is stored and synced only when at
 * least one entry was rebuilt.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Map;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.Level;

public class MiningBusinessSetDailyPaymentProcedure {
	public static void execute(Level world, String businessName, Map<String, String> playerPayments) {
		if (world == null || businessName == null || businessName.isEmpty()) {
			System.err.println("[MiningBusinessSetDailyPaymentProcedure] Invalid world or business name.");
			return;
		}

		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
		String employeesData = mapVariables.mining_business_employees;

		if (employeesData == null || employeesData.isEmpty()) {
			System.err.println("[MiningBusinessSetDailyPaymentProcedure] No data found for mining_business_employees.");
			return;
		}

		String[] entries = employeesData.split(";");
		StringBuilder updatedData = new StringBuilder();
		boolean businessFound = false;

		for (String entry : entries) {
			if (entry.startsWith(businessName + ":owner:")) {
				String[] parts = entry.split(":");
				// The business name, owner marker, owner name, owner salary and employees marker
				// make five fields, so with fewer the entry cannot be read.
				if (parts.length >= 5) {
					String owner = parts[2];
					String ownerSalary = parts[3];
					String employeesSection = "";

					if (entry.contains(":employees:")) {
						employeesSection = entry.substring(entry.indexOf(":employees:") + ":employees:".length());
					}

					if (playerPayments.containsKey(owner)) {
						ownerSalary = playerPayments.get(owner);
					}

					// An empty section gives no employees, where split would give one empty
					// string.
					String[] employeeEntries = employeesSection.isEmpty() ? new String[0] : employeesSection.split(",");
					StringBuilder updatedEmployees = new StringBuilder();

					for (String employeeEntry : employeeEntries) {
						if (!employeeEntry.isEmpty()) {
							String[] employeeData = employeeEntry.split(":");
							String employeeName = employeeData[0];
							// An employee written without a salary is treated as 0.
							String employeeSalary = employeeData.length > 1 ? employeeData[1] : "0";

							if (playerPayments.containsKey(employeeName)) {
								employeeSalary = playerPayments.get(employeeName);
							}

							if (updatedEmployees.length() > 0) {
								updatedEmployees.append(",");
							}
							updatedEmployees.append(employeeName).append(":").append(employeeSalary);
						}
					}

					// Example: Mine:owner:Bob:0:employees:Al:2 with payments Bob=50 and Al=10
					// becomes Mine:owner:Bob:50:employees:Al:10; names missing from the map keep
					// their old salary.
					updatedData.append(businessName).append(":owner:").append(owner).append(":").append(ownerSalary)
							.append(":employees:").append(updatedEmployees).append(";");
					businessFound = true;
				} else {
					System.err
							.println(
									"[MiningBusinessSetDailyPaymentProcedure] Invalid business entry format: " + entry);
				}
			} else {
				updatedData.append(entry).append(";");
			}
		}

		if (!businessFound) {
			System.err.println("[MiningBusinessSetDailyPaymentProcedure] No matching business found for: " + businessName);
			return;
		}

		// Empty entries between semicolons are copied as a lone semicolon, so doubled separators
		// are collapsed here.
		mapVariables.mining_business_employees = updatedData.toString().replaceAll(";;", ";").trim();
		mapVariables.syncData(world);
	}
}
