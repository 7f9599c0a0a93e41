/*
 * Charges a player 50,000 from their entry in players_money, a comma-separated list of
 * name:balance pairs, then writes the rebuilt list back, syncs it and reports the outcome in chat.
 * When players_money is null or empty, nothing is charged and no message is sent.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class FarmingBusinessCreationPaymentProcedure {
	public static void execute(ServerLevel world, Player entity) {
		String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
		double playerBalance = 0.0;

		// Check if players_money contains the player
		if (playersMoney != null && !playersMoney.isEmpty()) {
			String[] playerMoneyEntries = playersMoney.split(",");
			StringBuilder updatedPlayersMoney = new StringBuilder();
			boolean playerFound = false;

			for (String entry : playerMoneyEntries) {
				String[] playerData = entry.split(":");
				// Only a pair with exactly two parts whose name equals the player's display name
				// is charged; any other entry is copied through unchanged.
				if (playerData.length == 2 && playerData[0].equals(entity.m_7755_().getString())) {
					try {
						playerBalance = Double.parseDouble(playerData[1]);
						if (playerBalance >= 50000) {
							// Deduct 50000 from the player's balance
							double updatedBalance = playerBalance - 50000;
							// The new balance is written with Double's default text, e.g.
							// Alex:60000.00 becomes Alex:10000.0.
							updatedPlayersMoney.append(playerData[0]).append(":").append(updatedBalance).append(",");
							playerFound = true;
						} else {
							// Not enough money
							entity.m_5661_(
									Component
											.m_237113_("You don't have enough money to create a business! You need at least 50,000 $."),
									false);
							// Returning here leaves players_money untouched, since nothing has
							// been written to it yet.
							return;
						}
					} catch (NumberFormatException e) {
						System.err.println("[Error] Invalid money value for player: " + entry);
					}
				} else {
					updatedPlayersMoney.append(entry).append(",");
				}
			}

			if (!playerFound) {
				// Player not found or unreadable: there is no money to pay with
				entity.m_5661_(Component.m_237113_("You don't have enough money to create a business! You need at least 50,000 $."), false);
				return;
			}

			// Update players_money in MapVariables
			PromptiumMoneyModVariables.MapVariables.get(world).players_money = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
			// After the trailing-comma cleanup, Alex:10000.0,Bo:3.5, has become
			// Alex:10000.0,Bo:3.5 before this sync.
			PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);

			// Notify the player
			entity.m_5661_(Component.m_237113_("You have successfully created a farming business and spent 50,000 $."), false);
		}
	}
}
