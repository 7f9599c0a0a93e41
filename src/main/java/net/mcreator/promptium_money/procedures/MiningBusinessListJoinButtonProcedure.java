/*
 * Adds the player as an employee of the chosen mining business in the world-wide
 * mining_business_employees string, whose entries are separated by semicolons and read like
 * name:owner:ownerName:salary:employees:emp1:2,emp2:2. A player whose playerminingbusiness already
 * starts with employee: or owner: is refused. A business that already has four members is also
 * refused. An unknown business name gets a new entry with owner unknown and salary 0. On success
 * the map string is synced first, then the player variable is set to employee: plus the business
 * name and synced, and then the player is told.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MiningBusinessListJoinButtonProcedure {
		public static void execute(String selectedBusiness, Entity entity) {
		if (selectedBusiness == null || entity == null || !(entity instanceof Player player)) {
			return;
		}

		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_());
		String miningBusinessEmployees = mapVariables.mining_business_employees;

		String currentBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerminingbusiness;

		// Only these two prefixes mean membership, so any other non-empty value still lets the
		// player join.
		if (currentBusiness != null && !currentBusiness.isEmpty()
				&& (currentBusiness.startsWith("employee:") || currentBusiness.startsWith("owner:"))) {
			if (!entity.m_9236_().m_5776_()) {
				player.m_5661_(
						Component.m_237113_("You are already part of a business: " + currentBusiness.split(":")[1]),
						false);
			}
			return;
		}

		// With no data yet, the whole string becomes one new entry, e.g.
		// Mine:owner:unknown:0:employees:Dan:2; for player Dan.
		if (miningBusinessEmployees == null || miningBusinessEmployees.isEmpty()) {
			miningBusinessEmployees = selectedBusiness + ":owner:unknown:0:employees:"
					+ entity.m_7755_().getString() + ":2;";
		} else {
			String[] businesses = miningBusinessEmployees.split(";");
			StringBuilder updatedEmployeesData = new StringBuilder();

			boolean businessFound = false;

			for (String business : businesses) {
				// Matching on the name plus a colon keeps Mine from matching an entry for Mine2.
				if (business.startsWith(selectedBusiness + ":")) {
					businessFound = true;
					String employees = "";

					int employeesIndex = business.indexOf(":employees:");
					if (employeesIndex != -1) {
						employees = business.substring(employeesIndex + ":employees:".length());
					}

					// The owner counts as one member
					int memberCount = 1;
					// Example: employees Al:2,Cy:2 gives 1 + 2 = 3, so Dan can join; with a third
					// employee the count would be 4 and the join is refused.
					if (!employees.isEmpty()) {
						memberCount += employees.split(",").length;
					}

					if (memberCount >= 4) {
						if (!entity.m_9236_().m_5776_()) {
							player.m_5661_(
									Component.m_237113_(
											"This business already has the maximum number of members (4)."),
									false);
						}
						return;
					}

					// Checking ",name:" against the whole entries finds only this player, so a
					// duplicate is not added.
					if (!("," + employees).contains("," + entity.m_7755_().getString() + ":")) {
						if (!employees.isEmpty()) {
							employees += ",";
						}
						// New employees start with a salary of 2.
						employees += entity.m_7755_().getString() + ":2";
					}

					String beforeEmployees = business.substring(0, employeesIndex);
					updatedEmployeesData.append(beforeEmployees)
							.append(":employees:")
							.append(employees)
							.append(";");
				} else {
					updatedEmployeesData.append(business).append(";");
				}
			}

			if (!businessFound) {
				updatedEmployeesData.append(selectedBusiness).append(":owner:unknown:0:employees:")
						.append(entity.m_7755_().getString()).append(":2;");
			}

			// Each rebuilt entry ends in a semicolon, and doubled separators are collapsed to one.
			miningBusinessEmployees = updatedEmployeesData.toString().replaceAll(";;", ";").trim();
		}

		mapVariables.mining_business_employees = miningBusinessEmployees;
		mapVariables.syncData(entity.m_9236_());

		entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVars -> {
			playerVars.playerminingbusiness = "employee:" + selectedBusiness;
			playerVars.syncPlayerVariables(entity);
		});

		if (!entity.m_9236_().m_5776_()) {
			player.m_5661_(Component.m_237113_("You have successfully joined the business: " + selectedBusiness),
					false);
		}
	}
}
