package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SetFarmingBusinessNameMessage;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessGUIMenu;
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
 * BUTnamefarmingbusinessProcedure.java
 *
 * This procedure opens the FarmingBusinessGUI menu for the player
 * after they name their farming business in a GUI.
 *
 * It ensures the player can only create one farming business by checking
 * if they’ve already had one. If not, their farming business name is sent
 * to the server and the GUI is opened.
 *
 * Features:
 * - One farming business per player (enforced via capability)
 * - Sends player-specified name to the server via packet
 * - Sets Farmingbusiness flag to true to block future creation
 * - Opens FarmingBusinessGUI if eligible
 *
 * Parameters:
 * - world: The level context
 * - x, y, z: Coordinates of the block/GUI
 * - entity: The player interacting with the GUI
 * - guistate: Contains EditBox entry for farming business name
 */

public class BUTnamefarmingbusinessProcedure {
    /**
     * Executes the farming business name creation if the player is eligible.
     * Opens the FarmingBusinessGUI and registers the name.
     *
     * @param world The level or world context
     * @param x The x-coordinate of the GUI block
     * @param y The y-coordinate of the GUI block
     * @param z The z-coordinate of the GUI block
     * @param entity The player interacting with the GUI
     * @param guistate A map containing all EditBox entries from the GUI
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
        // The world and coordinates are used only to open the next screen; a null guistate stops
        // everything.
        if (entity == null || guistate == null)
            return;

        // Check if the player already has a farming business
        boolean hasExistingFarmingBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables()).Farmingbusiness;

        // A missing capability falls back to a fresh default, which reads as "no business yet".
        if (!hasExistingFarmingBusiness) {
            // Get business name from EditBox (if available)
            String farmingBusinessName = guistate.containsKey("text:createfarmingbusinessname")
                    ? ((EditBox) guistate.get("text:createfarmingbusinessname")).m_94155_()
                    : "";

            // Send the name to the server
            if (!farmingBusinessName.isEmpty()) {
                // The name is sent from this client to the server for storage. An empty name skips
                // the packet and the flag below.
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new SetFarmingBusinessNameMessage(farmingBusinessName));
            }

            // Mark player as having a farming business
            if (!farmingBusinessName.isEmpty()) {
                // The flag is set only when a name was sent, so leaving the box empty does not
                // use up the player's one farming business.
                entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.Farmingbusiness = true;
                    capability.syncPlayerVariables(entity);
        
    });
            }

            // Close the current container
            if (entity instanceof Player _player)
                _player.m_6915_();

            // Open the FarmingBusinessGUI screen for the player
            if (entity instanceof ServerPlayer _ent) {
                // Double coordinates are rounded down to the enclosing block position.
                BlockPos _bpos = BlockPos.m_274561_(x, y, z);
                // This only opens a screen for a ServerPlayer, while sendToServer is a client
                // call, so on any one side only one of the two takes effect.
                NetworkHooks.openScreen(_ent, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("FarmingBusinessGUI");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        // The position is written into a fresh buffer because the menu constructor
                        // reads it from there.
                        return new FarmingBusinessGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
                    }
                }, _bpos);
            }
        } else if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
            // Player already has a farming business — notify them
            _player.m_5661_(Component.m_237113_("Sorry but you already have a farming business"), false);
        }
    }
}
