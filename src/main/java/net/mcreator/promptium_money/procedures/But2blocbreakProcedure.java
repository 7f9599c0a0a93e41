package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * But2blocbreakProcedure.java
 *
 * This procedure handles rewarding players with in-game money ($2) once
 * they've broken 100 logs (tracked via the player's woodbreak capability).
 *
 * Features:
 * - Checks if the player has broken 100 or more logs.
 * - Deducts 100 woodbreaks from the player's count.
 * - Adds $2 to the player's account balance.
 * - Synchronizes player money data.
 * - Prevents duplicate entries for the same player.
 *
 * Parameters:
 * - entity (Entity): The player entity to reward
 *
 * Usage:
 * - Maintains consistent balance formatting with two decimal places.
 */
public class But2blocbreakProcedure {
    /**
     * Rewards the player with $2, provided they've met the wood break
     * threshold. Updates their money balance and sync data.
     *
     * @param entity The player entity to reward.
     */
    public static void execute(Entity entity) {
        // A missing capability reads as 0 breaks, so nothing is awarded.
        if (entity == null)
            return;

        // Check if the player's woodbreak count meets the reward threshold.
        if (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).woodbreak >= 100) {

            // Deduct 100 woodbreaks from the player's count.
            entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                // Subtracting exactly 100 keeps any surplus for the next conversion: 130 becomes
                // 30.
                capability.woodbreak -= 100;
                capability.syncPlayerVariables(entity);
            });

            // Get the player's name and current money balance.
            String playerName = entity.m_7755_().getString();
            // players_money is a ','-separated list of "name:amount" entries keyed by display
            // name.
            String currentData = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).players_money;

            // If player data exists, update the player's balance.
            if (currentData != null && !currentData.isEmpty()) {
                String[] entries = currentData.split(",");
                StringBuilder updatedPlayersMoney = new StringBuilder();
                boolean playerFound = false;

                // Loop through the existing player data to find and update the player.
                for (String entry : entries) {
                    String[] splitData = entry.split(":");
                    if (splitData.length >= 2 && splitData[0].equals(playerName)) {
                        // A malformed amount starts again from 0, so the player ends up with only
                        // 2.00.
                        double currentMoney = 0.0;

                        // Parse current money value with error handling.
                        try {
                            currentMoney = Double.parseDouble(splitData[1]);
                        } catch (NumberFormatException e) {
                            System.err.println("[Error] Invalid money value for player: " + playerName);
                        }

                        // Add $2 to the player's current balance.
                        currentMoney += 2.0;
                        // Two decimals with Locale.ROOT, so 3 becomes "5.00" and no locale comma
                        // breaks the list.
                        updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
                        playerFound = true;
                    } else {
                        // Append unchanged entries.
                        updatedPlayersMoney.append(entry).append(",");
                    }
                }

                // If player not found, add them with a $2 balance.
                if (!playerFound) {
                    // A player missing from a non-empty list is appended with the reward as their
                    // whole balance.
                    updatedPlayersMoney.append(playerName).append(":2.00,");
                }

                // Clean up string formatting.
                currentData = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
            } else {
                // If no data exists, initialize player money with $2.
                currentData = playerName + ":2.00";
            }

            // Update the game's money storage and sync it.
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).players_money = currentData;
            // The sync pushes the rewritten list to clients.
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).syncData(entity.m_9236_());

            // Debug log
            System.out.println("[Log] Added 2$ to " + playerName + ". Updated players_money: " + currentData);
        }
    }
}
