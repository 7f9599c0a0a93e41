/*
 * Removes the player from the employee list of the mining business named in their
 * playerminingbusiness variable and rewrites the world-wide mining_business_employees string. The
 * map string is written and synced only when an employee entry was removed. The player variable is
 * cleared and the success message is sent in either case. Owners are not removed, since only the
 * part after :employees: is searched.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class MiningBusinessResignProcedure {
		public static void execute(Player player) {
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(player.m_9236_());
		String miningBusinessEmployees = mapVariables.mining_business_employees;

		String playerMiningBusiness = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())
				.playerminingbusiness;

		if (miningBusinessEmployees == null || miningBusinessEmployees.isEmpty() || playerMiningBusiness == null
				|| playerMiningBusiness.isEmpty()) {
			System.out.println("[MiningBusinessResignProcedure] ERROR: Player is not part of any mining business.");
			return;
		}

		String[] entries = miningBusinessEmployees.split(";");
		StringBuilder updatedEmployees = new StringBuilder();

		String playerName = player.m_7755_().getString();
		// The business name is the text after the first colon, so employee:Mine gives Mine.
		String businessName = playerMiningBusiness.split(":")[1];
		boolean employeeRemoved = false;

		for (String entry : entries) {
			if (entry.startsWith(businessName + ":owner:")) {
				if (entry.contains(":employees:")) {
					// An empty list such as Mine:owner:Bob:0:employees: splits into one part,
					// because split drops trailing empty strings, so such an entry is copied
					// unchanged.
					String[] parts = entry.split(":employees:");
					if (parts.length > 1) {
						String employeesList = parts[1];
						String[] employees = employeesList.split(",");
						StringBuilder updatedEmployeeList = new StringBuilder();

						for (String employee : employees) {
							// Matching the name plus a colon keeps Al from also removing Alex.
							if (!employee.startsWith(playerName + ":")) {
								updatedEmployeeList.append(employee).append(",");
							} else {
								employeeRemoved = true;
							}
						}

						String updatedEntry = parts[0];
						// Example: with Al:2,Dan:2 and Dan resigning, only Al:2 is kept and the
						// trailing comma is cut, giving Mine:owner:Bob:0:employees:Al:2;.
						if (updatedEmployeeList.length() > 0) {
							updatedEntry += ":employees:"
									+ updatedEmployeeList.substring(0, updatedEmployeeList.length() - 1) + ";";
						} else {
							updatedEntry += ":employees:;";
						}
						updatedEmployees.append(updatedEntry);
					} else {
						updatedEmployees.append(entry).append(";");
					}
				} else {
					// An owner entry with no employees section gets an empty one added.
					updatedEmployees.append(entry).append(":employees:;");
				}
			} else {
				updatedEmployees.append(entry).append(";");
			}
		}

		if (employeeRemoved) {
			mapVariables.mining_business_employees = updatedEmployees.toString();
			mapVariables.syncData(player.m_9236_());
		} else {
			System.out.println("[MiningBusinessResignProcedure] ERROR: Employee not found in the list.");
		}

		player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVars -> {
			playerVars.playerminingbusiness = "";
			playerVars.syncPlayerVariables(player);
		});

		if (!player.m_9236_().m_5776_()) {
			player.m_5661_(
					Component.m_237113_(
							"You have successfully resigned from the mining business " + businessName + "."),
					false);
		}
	}
}
