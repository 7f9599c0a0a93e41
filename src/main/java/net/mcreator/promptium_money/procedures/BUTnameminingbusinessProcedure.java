package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SetMiningBusinessNameMessage;
import net.mcreator.promptium_money.world.inventory.MiningBusinessGUIMenu;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

/**
 * BUTnameminingbusinessProcedure.java
 *
 * This procedure handles the logic for a player creating a mining business
 * via the GUI. It opens the mining business GUI, processes the business name
 * entered by the player, and ensures that each player can only create one
 * mining business.
 *
 * Features:
 * - Opens the MiningBusinessGUI for player interaction
 * - Extracts the business name from an EditBox in the GUI
 * - Sends the business name to the server via a custom packet
 * - Prevents players from creating multiple mining businesses
 * - Updates player capabilities to track business ownership
 *
 * Parameters:
 * - world: The current level or game world
 * - x, y, z: Coordinates used to open the GUI
 * - entity: The player entity interacting with the GUI
 * - guistate: A map containing GUI elements and states
 *
 * Usage:
 * - Call `execute` when a player names their mining business.
 */
public class BUTnameminingbusinessProcedure {
    /**
     * This follows the farming flow step for step, but uses the Miningbusiness flag and the mining
     * packet and menu.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
        // A null guistate exits before the ownership check, so no message is shown.
        if (entity == null || guistate == null)
            return;

        // Check if the player already has a mining business.
        boolean isMiningBusinessOwned = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).Miningbusiness;

        // Proceed if the player does not already own a mining business.
        if (!isMiningBusinessOwned) {
            // Extract the business name from the EditBox in the GUI.
            String miningBusinessName = guistate.containsKey("text:createminingbusinessname")
                    ? ((EditBox) guistate.get("text:createminingbusinessname")).m_94155_()
                    : "";

            // Send the business name to the server if valid.
            if (!miningBusinessName.isEmpty()) {
                // Only a non-empty name is sent. What the server stores for it is decided by the
                // message handler.
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new SetMiningBusinessNameMessage(miningBusinessName));
            }

            // Update player capability to mark mining business ownership.
            if (!miningBusinessName.isEmpty()) {
                // The ownership flag is set only with a name, so a player who left the box empty
                // can try again later.
                entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Miningbusiness = true;
                    capability.syncPlayerVariables(entity);
        
    });
            }

            // Close the current GUI and open the mining business GUI.
            if (entity instanceof Player _player)
                _player.m_6915_();

            // Opening the new screen happens only on the server; the earlier close applies to
            // every Player.
            if (entity instanceof ServerPlayer _ent) {
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                // The menu title is a literal string, not a translation key.
                NetworkHooks.openScreen(_ent, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("MiningBusinessGUI");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        // The block position travels to the menu inside the extra-data buffer.
                        return new MiningBusinessGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
                    }
                }, _bpos);
            }
        } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
            // Notify the player if they already own a mining business.
            _player.m_5661_(Component.m_237113_("Sorry but you already have a mining business"), false);
        }
    }
}
