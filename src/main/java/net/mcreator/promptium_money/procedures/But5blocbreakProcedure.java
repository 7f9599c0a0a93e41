package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Awards 5$ to the player's entry in the shared players_money string each time 100 orebreak have
 * been collected. Entries are "name:amount" joined by commas.
 */
public class But5blocbreakProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Check if player has at least 100 orebreak to generate 5$
		if ((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())).orebreak >= 100.0) {
			// Subtract 100 from orebreak
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Only 100 is taken, so a count of 250 leaves 150 and a later call can pay again.
				capability.orebreak -= 100;
				capability.syncPlayerVariables(entity);
			});

			// Get player's name
			String playerName = entity.m_7755_().getString();

			// Get players_money from MapVariables
			PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
			// Keys in this string are the entity's name, so two entities with the same name share
			// one balance.
			String playersMoney = mapVariables.players_money;

			// Check if the player is already in 'players_money'
			if (playersMoney != null && !playersMoney.isEmpty()) {
				String[] entries = playersMoney.split(",");
				StringBuilder updatedPlayersMoney = new StringBuilder();
				boolean playerFound = false;

				for (String entry : entries) {
					String[] data = entry.split(":");
					// Entries with fewer than two fields fall through to the else branch and are
					// copied unchanged.
					if (data.length >= 2 && data[0].equals(playerName)) {
						// Player already exists: add 5$ to their current amount
						double currentMoney = 0.0;
						try {
							// An unparsable amount is logged and counted as 0, so that player
							// restarts at 5.00.
							currentMoney = Double.parseDouble(data[1]);
						} catch (NumberFormatException e) {
							System.err.println("[Error] Invalid money value for player: " + playerName);
						}
						currentMoney += 5.0; // Add 5$ to the current balance
						// Locale.ROOT keeps the decimal point a dot; a comma decimal would break
						// the comma-separated split.
						updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
						playerFound = true;
					} else {
						updatedPlayersMoney.append(entry).append(",");
					}
				}

				if (!playerFound) {
					// Player not found, add them with 5$
					updatedPlayersMoney.append(playerName).append(":5.00,");
				}

				// Clean up trailing commas
				playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
			} else {
				// No entry exists, initialize with this player
				playersMoney = playerName + ":5.00";
			}

			// Update and sync 'players_money'
			mapVariables.players_money = playersMoney;
			// The balance is written and synced before plus5$ is set, so the flag never shows
			// ahead of the money.
			mapVariables.syncData(world);

			// Log the update
			System.out.println("[Log] Added 5$ to " + playerName + ". Updated players_money: " + playersMoney);

			// Update the 'plus5$' variable
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plus5$ = true;
				capability.syncPlayerVariables(entity);
			});

			// Reset the 'plus5$' variable after 5 seconds
			PromptiumMoneyMod.queueServerWork(100, () -> {
				// We only need to set the variable to false; no condition needed here
				entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plus5$ = false;
					capability.syncPlayerVariables(entity);
				});
			});
		}
	}
}
