/*
 * Server-side helper that builds a menu provider titled FarmingBusinessListGUI and opens it for
 * the given player at a block position made from the coordinates. The position goes to the client
 * through NetworkHooks and to the server-side menu through a fresh buffer.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.world.inventory.FarmingBusinessListGUIMenu;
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
 * Opens FarmingBusinessListGUI, the list of farming businesses a player can join, at the given
 * position.
 */
public class OpenlistbusinessprocProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity opens nothing.
		if (entity == null)
			return;
		// Only server players can open a screen; a client-side call does nothing.
		if (entity instanceof ServerPlayer _ent) {
			// The double coordinates become a block position through m_274561_.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("FarmingBusinessListGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu reads its position from this buffer, matching the data
					// NetworkHooks sends the client.
					return new FarmingBusinessListGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
