/*
 * Sets daily salaries inside one farming business's entry in farming_business_employees, taking
 * new values from playerPayments, keyed by player name, for the owner and for each employee.
 * Matching entries are rebuilt as name:owner:owner:salary:employees:list, other entries are copied
 * unchanged, and the joined string is stored and synced. Invalid input, an empty list or no
 * matching business logs to standard error and returns without writing.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Map;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.Level;

public class FarmingBusinessSetDailyPaymentProcedure {
	public static void execute(Level world, String businessName, Map<String, String> playerPayments) {
		if (world == null || businessName == null || businessName.isEmpty() || businessName.contains(":") || businessName.contains(";")) {
			System.err.println("[FarmingBusinessSetDailyPaymentProcedure] Invalid world or business name.");
			return;
		}

		// Retrieve the current data
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
		String employeesData = mapVariables.farming_business_employees;
		if (employeesData == null || employeesData.isEmpty()) {
			System.err.println("[FarmingBusinessSetDailyPaymentProcedure] No data found for farming_business_employees.");
			return;
		}

		// Split entries for all businesses
		String[] entries = employeesData.split(";");
		StringBuilder updatedData = new StringBuilder();
		boolean businessFound = false;

		for (String entry : entries) {
			if (entry.startsWith(businessName + ":owner:")) {
				// Extract entry parameters
				String[] parts = entry.split(":");
				if (parts.length < 5) {
					System.err.println("[FarmingBusinessSetDailyPaymentProcedure] Invalid business entry format: " + entry);
					continue;
				}

				String owner = parts[2];
				String ownerSalary = parts[3];
				String employeesSection = "";
				if (entry.contains(":employees:")) {
					employeesSection = entry.substring(entry.indexOf(":employees:") + ":employees:".length());
				}

				// Update owner's salary if present in playerPayments
				if (playerPayments.containsKey(owner) && isFieldValue(playerPayments.get(owner))) {
					ownerSalary = playerPayments.get(owner);
				}

				// Update employee salaries using keys from the playerPayments map
				String[] employeeEntries = employeesSection.isEmpty() ? new String[0] : employeesSection.split(",");
				StringBuilder updatedEmployees = new StringBuilder();

				for (String employeeEntry : employeeEntries) {
					// Skips empty pieces, e.g. from a doubled or trailing comma.
					if (employeeEntry.isEmpty())
						continue;

					String[] employeeData = employeeEntry.split(":");
					String employeeName = employeeData[0];
					// An employee written without a salary is given 0.
					String employeeSalary = employeeData.length > 1 ? employeeData[1] : "0";

					// Update salary if present in playerPayments
					if (playerPayments.containsKey(employeeName) && isFieldValue(playerPayments.get(employeeName))) {
						employeeSalary = playerPayments.get(employeeName);
					}

					// Append updated employee entry
					if (updatedEmployees.length() > 0) {
						updatedEmployees.append(",");
					}
					// With Bo:2,Cy:3 and payments mapping Bo to 4, the list becomes Bo:4,Cy:3.
					updatedEmployees.append(employeeName).append(":").append(employeeSalary);
				}

				// Append updated entry
				updatedData.append(businessName).append(":owner:").append(owner).append(":").append(ownerSalary)
						.append(":employees:").append(updatedEmployees).append(";");
				// Every entry with the matching prefix is rewritten, not just the first.
				businessFound = true;
			} else {
				// Append other entries unchanged
				updatedData.append(entry).append(";");
			}
		}

		// Check if business was found
		if (!businessFound) {
			System.err.println("[FarmingBusinessSetDailyPaymentProcedure] No matching business found for: " + businessName);
			return;
		}

		// Update and sync data
		mapVariables.farming_business_employees = updatedData.toString().replaceAll(";;", ";").trim();
		mapVariables.syncData(world);
	}

	/**
	 * True for a non-null value with no colon, semicolon or comma; 4 passes, 4:5 fails, and an
	 * empty string also passes.
	 */
	private static boolean isFieldValue(String value) {
		return value != null && !value.contains(":") && !value.contains(";") && !value.contains(",");
	}
}
