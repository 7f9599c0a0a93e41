package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * But1blocbreakProcedure.java
 *
 * This procedure converts 100 counted stone breaks into $1 for the player.
 * It handles deduction of the stonebreak count and updates the player's
 * balance in the game database.
 *
 * Features:
 * - Checks if the player has broken 100 or more stones.
 * - Deducts 100 stonebreaks from the player's count.
 * - Adds $1 to the player's money balance stored in a shared map.
 * - Updates the balance for both new and existing players.
 * - Synchronizes updated data across the game world.
 *
 * Parameters:
 * - entity (Entity): The player whose stonebreak count is converted.
 */
public class But1blocbreakProcedure {
    /**
     * Awards $1 to the player, deducting 100 stonebreaks from the
     * player's count if the threshold is met.
     *
     * @param entity The player whose stonebreak count is converted.
     */
    public static void execute(Entity entity) {
        // Each call converts at most one batch of 100; a count of 250 needs three calls to reach
        // 50.
        if (entity == null)
            return;

        // Check if the player's stonebreak count is enough to award money.
        if (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).stonebreak >= 100) {

            // Deduct 100 stonebreaks from the player's count.
            entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                // The count drops before the balance is written; if the balance update fails, the
                // breaks are still gone.
                capability.stonebreak -= 100;
                capability.syncPlayerVariables(entity);
            });

            // Update the player's balance.
            String playerName = entity.m_7755_().getString();
            // The balance lives in the shared world data, not in the player capability.
            String currentData = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).players_money;

            if (currentData != null && !currentData.isEmpty()) {
                // If data exists, update the player's balance.
                String[] entries = currentData.split(",");
                StringBuilder updatedPlayersMoney = new StringBuilder();
                boolean playerFound = false;

                for (String entry : entries) {
                    String[] splitData = entry.split(":");
                    if (splitData.length >= 2 && splitData[0].equals(playerName)) {
                        // Parse the current balance.
                        double currentMoney = 0.0;
                        try {
                            // An unparseable balance is reset to 0 and then gets 1, which drops
                            // the old value.
                            currentMoney = Double.parseDouble(splitData[1]);
                        } catch (NumberFormatException e) {
                            System.err.println("[Error] Invalid money value for player: " + playerName);
                        }

                        // Add $1 to the current balance.
                        currentMoney += 1.0;

                        // Update player's entry (locale-independent so no comma ends up in the list).
                        updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
                        playerFound = true;
                    } else {
                        // Retain other player entries.
                        updatedPlayersMoney.append(entry).append(",");
                    }
                }

                if (!playerFound) {
                    // Add new player entry with an initial balance of $1.
                    updatedPlayersMoney.append(playerName).append(":1.00,");
                }

                // Removes empty entries and the trailing comma left by the loop.
                currentData = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
            } else {
                // If no data exists, initialize player balance with $1.
                currentData = playerName + ":1.00";
            }

            // Sync the updated player data with the shared game database.
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).players_money = currentData;
            // Sync right after the write so clients see the new balance.
            PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).syncData(entity.m_9236_());

            // Logging for debugging purposes.
            System.out.println("[Log] Added 1$ to " + playerName + ". Updated players_money: " + currentData);
        }
    }
}
