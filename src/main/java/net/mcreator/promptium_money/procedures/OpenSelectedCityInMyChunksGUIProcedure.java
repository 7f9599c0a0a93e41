/*
 * Opens a menu screen for a server-side player and gives it a block position and the selected city
 * name. The server builds its own menu from a local buffer, while the same two values are written
 * into the extra data sent with the open request. Both sides therefore get the same data in the
 * same order: position first, city second. If the entity is not a ServerPlayer, nothing happens.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.world.inventory.SelectedCityInMyChunksGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class OpenSelectedCityInMyChunksGUIProcedure {
	public static void execute(Level world, double x, double y, double z, Entity entity, String selectedCity) {
		if (entity instanceof ServerPlayer _ent) {
			// The double coordinates are turned into one block position, which is captured by both
			// the server menu and the buffer writer below.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("SelectedCityInMyChunksGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu reads from a fresh buffer that holds the same position
					// and city as the writer below, so both sides build their menu from identical
					// input.
					return new SelectedCityInMyChunksGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos).m_130070_(selectedCity));
				}
			}, buf -> {
				// The write order must match the read order in the menu: the position comes before
				// the city string.
				buf.m_130064_(_bpos);
				buf.m_130070_(selectedCity);
			});
		}
	}
}
