package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Addproc10000Procedure.java
 *
 * This procedure allows a player to convert a $10,000 bill item into in-game money.
 * The player gains $10,000 and their new total is added to the game database.
 *
 * Features:
 * - Checks if the player owns the BILL_10000 item.
 * - Consumes one bill if available.
 * - Increments the player's balance in the shared money system.
 * - Sends a confirmation message to the player.
 * - Sets the `plus10000$` player flag.
 * - Resets the flag after 40 ticks.
 *
 * Parameters:
 * - world (LevelAccessor): Used to access shared data like player balances.
 * - entity (Entity): The player entity performing the action.
 */
public class Addproc10000Procedure {
    /**
     * Adds $10,000 to the player's account if they possess the $10,000 bill item.
     *
     * @param world The world or level context for data access.
     * @param entity The player performing the procedure.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity does nothing; a non-player falls through both branches without a message.
        if (entity == null)
            return;

        // Check if the player has the $10,000 bill item
        if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(new ItemStack(PromptiumMoneyModItems.BILL_10000.get()))) {
            // Remove one $10,000 bill from the player's inventory
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(PromptiumMoneyModItems.BILL_10000.get());
                // Removes one matching item from the inventory, including the crafting grid of the
                // player's inventory menu.
                _player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
            }

            // Update the player's balance (in $10,000 increments)
            String playerName = entity.m_7755_().getString();
            String currentData = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
            // The balance is only changed after the bill has been removed above.
            if (currentData != null && !currentData.isEmpty()) {
                String[] entries = currentData.split(",");
                StringBuilder updatedPlayersMoney = new StringBuilder();
                boolean playerFound = false;
                for (String entry : entries) {
                    String[] splitData = entry.split(":");
                    if (splitData.length >= 2 && splitData[0].equals(playerName)) {
                        // Unlike the break-reward procedures, a malformed amount is not caught
                        // here, so the exception ends the call after the bill has already been
                        // removed.
                        double currentMoney = Double.parseDouble(splitData[1]);
                        currentMoney += 10000; // Add $10,000 to the player's balance
                        // The double is appended with default formatting, so 500 becomes
                        // "10500.0", not the "%.2f" form used elsewhere.
                        updatedPlayersMoney.append(playerName).append(":").append(currentMoney).append(",");
                        playerFound = true;
                    } else {
                        updatedPlayersMoney.append(entry).append(",");
                    }
                }
                if (!playerFound) {
                    updatedPlayersMoney.append(playerName).append(":10000,"); // Add the player entry
                }
                // Drops empty entries left by ",," and removes the final trailing comma.
                currentData = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", ""); // Clean up the string
            } else {
                currentData = playerName + ":10000"; // Initialize player data with $10,000
            }

            PromptiumMoneyModVariables.MapVariables.get(world).players_money = currentData;
            // One sync covers the whole rewritten list.
            PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);

            // Notify the player
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                _player.m_5661_(Component.m_237113_("You have successfully added 10,000$!"), false);

            // Set the plus10000$ flag, then reset it after 40 ticks
            entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.plus10000$ = true;
                capability.syncPlayerVariables(entity);
            });
            // The flag stays true for 40 server ticks (2 seconds at 20 ticks per second). A second
            // use inside that window is cleared by the first timer.
            PromptiumMoneyMod.queueServerWork(40, () -> {
                entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.plus10000$ = false;
                    capability.syncPlayerVariables(entity);
                });
            });
        } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
            // Notify the player if they don't have any $10,000 bills
            _player.m_5661_(Component.m_237113_("Sorry you don't have 10,000$ bills"), false);
        }
    }
}
