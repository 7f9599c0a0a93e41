package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * AddPlayersMoneyProcedure.java
 *
 * This procedure is responsible for initializing a player's money entry
 * when they log into the server or game session.
 *
 * Features:
 * - Adds the player to the "players_money" map if not already present
 * - Sets their starting money to 0 if they are a new player
 * - Syncs the updated data
 * - Prevents duplicate entries for the same player
 *
 * Usage:
 * - Automatically called upon login event via Forge (onPlayerLoggedIn)
 * - Can also be manually triggered with an `Entity` instance
 */
@Mod.EventBusSubscriber
public class AddPlayersMoneyProcedure {
    /**
     * Event handler that runs when a player logs into the world.
     * Ensures the player has a money entry.
     *
     * @param event The login event
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are handled; the client copy of the login event is ignored.
        if (event.getEntity() instanceof ServerPlayer _player) {
            execute(_player);
        }
    }

    /**
     * Initializes the player money entry if it doesn't exist already.
     *
     * @param entity The player entity to process
     */
    public static void execute(Entity entity) {
        // Non-players and client-side entities are skipped, so only the server writes the money
        // list.
        if (!(entity instanceof ServerPlayer _player))
            return;

        // The display name is the key; two players sharing a name would share one balance.
        String playerName = _player.m_7755_().getString();
        String currentData = PromptiumMoneyModVariables.MapVariables.get(_player.m_9236_()).players_money;

        // Check if "players_money" is empty or the player has no entry
        if (currentData == null || currentData.isEmpty()) {
            // Initialize with the player's name and a base amount of money of 0
            currentData = playerName + ":0";
            PromptiumMoneyModVariables.MapVariables.get(_player.m_9236_()).players_money = currentData;
            // A sync happens only when the list actually changes; a returning player causes no
            // write.
            PromptiumMoneyModVariables.MapVariables.get(_player.m_9236_()).syncData(_player.m_9236_());
        } else {
            // Check if the player already exists in the data
            String[] entries = currentData.split(",");
            boolean playerFound = false;
            for (String entry : entries) {
                String[] splitData = entry.split(":");
                // The match is exact and case-sensitive on the field before the first ':'.
                if (splitData.length >= 1 && splitData[0].equals(playerName)) {
                    playerFound = true;
                    break;
                }
            }

            // Add the player to the data if they don't exist
            if (!playerFound) {
                // New players are appended with a balance of 0, using ',' to separate entries in
                // players_money.
                currentData += "," + playerName + ":0";
                PromptiumMoneyModVariables.MapVariables.get(_player.m_9236_()).players_money = currentData;
                PromptiumMoneyModVariables.MapVariables.get(_player.m_9236_()).syncData(_player.m_9236_());
            }
        }
    }
}
