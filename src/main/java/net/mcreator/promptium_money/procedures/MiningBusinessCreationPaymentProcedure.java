package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/**
 * Charges 150000 from the player's players_money entry; entries are matched by name and rewritten
 * as "name:balance" with commas between them.
 */
public class MiningBusinessCreationPaymentProcedure {
	// Main method that processes the business creation payment
	public static void execute(ServerLevel world, Player entity) {
		// Retrieve the list of players' money as a string from the world's map variables
		String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;

		// Initialize the player's balance to 0
		double playerBalance = 0;

		// If the player money data exists and is not empty
		if (playersMoney != null && !playersMoney.isEmpty()) {
			// Split the string by commas to separate each player's entry
			String[] playerMoneyEntries = playersMoney.split(",");

			// Initialize a StringBuilder to rebuild the updated players' money string
			StringBuilder updatedPlayersMoney = new StringBuilder();

			// Flag to check if the player is found in the data
			boolean playerFound = false;

			// Loop through each player's money entry
			for (String entry : playerMoneyEntries) {
				// Split each entry into player name and balance
				String[] playerData = entry.split(":");

				// If the entry is valid and matches the current player's name
				if (playerData.length == 2 && playerData[0].equals(entity.m_7755_().getString())) {
					// If parsing fails, the entry is dropped from the rebuilt string and
					// playerFound stays false, so the method returns before anything is saved.
					try {
						// Parse the player's balance
						playerBalance = Double.parseDouble(playerData[1]);

						// Check if the player has enough money
						if (playerBalance >= 150000) {
							// Deduct the cost of business creation from the player's balance
							double updatedBalance = playerBalance - 150000;

							// Update the player's balance in the updated string
							updatedPlayersMoney.append(playerData[0]).append(":").append(updatedBalance)
									.append(",");

							// Only this path lets the update be saved; not having enough money
							// returns early with nothing written.
							playerFound = true;
						} else {
							// Notify the player that they don't have enough money
							entity.m_5661_(Component.m_237113_(
									"You don't have enough money to create a business! You need at least 150,000 $."),
									false);
							return; // Exit the method
						}
					} catch (NumberFormatException e) {
						// Log an error if the money value is invalid
						System.err.println("[Error] Invalid money value for player: " + entry);
					}
				} else {
					// If it's not the target player, retain their original data
					updatedPlayersMoney.append(entry).append(",");
				}
			}

			// If the player was not found, they have no money to pay with
			if (!playerFound) {
				// This also covers a player with no entry and one whose amount could not be
				// parsed.
				entity.m_5661_(Component.m_237113_(
						"You don't have enough money to create a business! You need at least 150,000 $."),
						false);
				return; // Exit the method
			}

			// Clean up the updated string by removing extra commas and trailing commas
			// Update the world's data with the new players' money string
			PromptiumMoneyModVariables.MapVariables.get(world).players_money = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$",
					"");

			// Sync the updated data with the world
			PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);

			// Notify the player of their successful business creation
			entity.m_5661_(
					Component.m_237113_(
							"You have successfully created a mining business and spent 150,000 $."),
					false);
		}
	}
}
