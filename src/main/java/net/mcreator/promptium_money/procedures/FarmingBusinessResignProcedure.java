/*
 * Removes a player from the employee list of the farming business named in their
 * playerfarmingbusiness value, rewriting farming_business_employees, whose semicolon-separated
 * entries have the form name:owner:owner:salary:employees:list. The shared list is synced only
 * when an employee entry was actually removed, but the player's own business value is cleared and
 * synced in either case. A missing list or an empty player value logs an error and stops before
 * any change.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class FarmingBusinessResignProcedure {
	public static void execute(Player player) {
		// Retrieve required variables
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(player.m_9236_());
		String farmingBusinessEmployees = mapVariables.farming_business_employees;
		String playerFarmingBusiness = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerfarmingbusiness;

		// Check if the player and the business exist
		if (farmingBusinessEmployees == null || farmingBusinessEmployees.isEmpty() || playerFarmingBusiness == null || playerFarmingBusiness.isEmpty()) {
			System.out.println("[FarmingBusinessResignProcedure] ERROR: Player is not part of any farming business.");
			return; // Cancel if prerequisites are not met
		}

		String[] entries = farmingBusinessEmployees.split(";");
		StringBuilder updatedEmployees = new StringBuilder();
		String playerName = player.m_7755_().getString();
		// Expects the role:business form, e.g. employee:Farm gives Farm.
		String businessName = playerFarmingBusiness.split(":")[1];
		boolean employeeRemoved = false;

		// Update the employee list
		for (String entry : entries) {
			// Matching on the name plus :owner: keeps Farm from matching an entry for FarmTwo.
			if (entry.startsWith(businessName + ":owner:")) {
				if (entry.contains(":employees:")) {
					String[] parts = entry.split(":employees:");
					// An empty list such as Farm:owner:Ann:5:employees: splits into one part, so
					// that entry is copied as it is.
					if (parts.length > 1) {
						String employeesList = parts[1];
						String[] employees = employeesList.split(",");
						StringBuilder updatedEmployeeList = new StringBuilder();

						for (String employee : employees) {
							// The colon keeps Bo from removing Bob; with Alex:2,Bo:3 and player
							// Bo, the list becomes Alex:2.
							if (!employee.startsWith(playerName + ":")) {
								updatedEmployeeList.append(employee).append(",");
							} else {
								employeeRemoved = true;
							}
						}

						// Rebuild the entry for the business
						String updatedEntry = parts[0];
						if (updatedEmployeeList.length() > 0) {
							updatedEntry += ":employees:" + updatedEmployeeList.substring(0, updatedEmployeeList.length() - 1) + ";";
						} else {
							updatedEntry += ":employees:;";
						}
						updatedEmployees.append(updatedEntry);
					} else {
						updatedEmployees.append(entry).append(";");
					}
				} else {
					updatedEmployees.append(entry).append(":employees:;");
				}
			} else {
				updatedEmployees.append(entry).append(";");
			}
		}

		// Update data if the employee was removed
		if (employeeRemoved) {
			mapVariables.farming_business_employees = updatedEmployees.toString();
			mapVariables.syncData(player.m_9236_());
		} else {
			System.out.println("[FarmingBusinessResignProcedure] ERROR: Employee not found in the list.");
		}

		// Update the player's farming business status
		player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Cleared even when no entry was removed, so the join check, which looks for an
			// employee: or owner: prefix, no longer stops the player.
			capability.playerfarmingbusiness = "";
			capability.syncPlayerVariables(player);
		});

		// Send a success message if called client-side
		if (player.m_9236_().m_5776_()) {
			player.m_5661_(Component.m_237113_("You have successfully resigned from the farming business " + businessName + "."), false);
		}
	}
}
