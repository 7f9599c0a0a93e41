package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Adds the player to a farming business's employee list with salary 2, limited to 4 members
 * including the owner.
 */
public class FarmingBusinessListJoinButtonProcedure {
	public static void execute(String selectedBusiness, Entity entity) {
		if (selectedBusiness == null || entity == null)
			return;
		// Names holding ':' or ';' would corrupt the stored entries, so they are refused.
		if (selectedBusiness.contains(":") || selectedBusiness.contains(";"))
			return;

		if (entity instanceof Player player) {
			// Retrieve the current farming business list
			PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_());
			String farmingBusinessEmployees = mapVariables.farming_business_employees;

			// Check if the player is already part of a business
			String currentBusiness = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerfarmingbusiness;
			// Membership is stored as "employee:<business>" or "owner:<business>".
			if (currentBusiness != null && !currentBusiness.isEmpty() && (currentBusiness.startsWith("employee:") || currentBusiness.startsWith("owner:"))) {
				if (!entity.m_9236_().m_5776_()) {
					// Messages are sent only on the server side to avoid duplicates.
					player.m_5661_(Component.m_237113_("You are already part of a business: " + currentBusiness.split(":")[1]), false);
				}
				return; // Cancel if the player is already part of a business
			}

			// Check if farming_business_employees is empty or does not contain the selected business
			if (farmingBusinessEmployees == null || farmingBusinessEmployees.isEmpty()) {
				// Set the default format if farming_business_employees is empty
				farmingBusinessEmployees = selectedBusiness + ":owner:unknown:0:employees:" + entity.m_7755_().getString() + ":2;";
			} else {
				// Register the selected business in the format [name:owner:?:salary:employees:employee:salary]
				String[] businesses = farmingBusinessEmployees.split(";");
				StringBuilder updatedEmployeesData = new StringBuilder();
				boolean businessFound = false;

				for (String business : businesses) {
					// The trailing ':' stops "Farm" from matching "Farm2".
					if (business.startsWith(selectedBusiness + ":")) {
						businessFound = true;

						// Check if the number of members is less than 4
						int employeesIndex = business.indexOf(":employees:");
						String employees = "";
						if (employeesIndex != -1) {
							employees = business.substring(employeesIndex + ":employees:".length());
						}
						int memberCount = 1; // Initialize with 1 for the owner
						if (!employees.isEmpty()) {
							// Each comma-separated employee counts as one; for example "a:2,b:2"
							// plus the owner gives 3.
							memberCount += employees.split(",").length;
						}
						if (memberCount >= 4) {
							if (!entity.m_9236_().m_5776_()) {
								player.m_5661_(Component.m_237113_("This business already has the maximum number of members (4)."), false);
							}
							return; // Cancel if the business has reached the limit of 4 members
						}

						// Add the player to the business along with their daily salary
						if (!("," + employees).contains("," + entity.m_7755_().getString() + ":")) {
							if (!employees.isEmpty()) {
								employees += ","; // Add a comma if the list is not empty
							}
							employees += entity.m_7755_().getString() + ":2"; // Add the player with a default salary of 2
						}

						// Rebuild the string for the business
						String beforeEmployees = business.substring(0, employeesIndex);
						updatedEmployeesData.append(beforeEmployees).append(":employees:").append(employees).append(";");
					} else {
						updatedEmployeesData.append(business).append(";");
					}
				}

				if (!businessFound) {
					// Add the new business if it is not found in the list
					updatedEmployeesData.append(selectedBusiness).append(":owner:unknown:0:employees:").append(entity.m_7755_().getString()).append(":2;");
				}

				// Removes doubled separators left by empty split parts.
				farmingBusinessEmployees = updatedEmployeesData.toString().replaceAll(";;", ";").trim();
			}

			// Update and sync the data
			mapVariables.farming_business_employees = farmingBusinessEmployees;
			mapVariables.syncData(entity.m_9236_());

			// Update the player's farming business
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The player is marked as an employee even when the business was just created with
				// owner "unknown".
				capability.playerfarmingbusiness = "employee:" + selectedBusiness;
				capability.syncPlayerVariables(entity);
			});

			// Send a success message
			if (!entity.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237113_("You have successfully joined the business: " + selectedBusiness), false);
			}
		}
	}
}
