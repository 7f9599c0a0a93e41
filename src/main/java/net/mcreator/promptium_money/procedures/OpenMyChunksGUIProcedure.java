/*
 * Opens the my chunks screen for a server player. Unlike the other screen openers here, it takes
 * int coordinates and builds the BlockPos directly. It passes only that position to
 * NetworkHooks.openScreen for the client. The server-side menu likewise gets a buffer holding just
 * the position, so no city name travels with this screen.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.world.inventory.MyChunksGUIMenu;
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

public class OpenMyChunksGUIProcedure {

	public static void execute(LevelAccessor world, int x, int y, int z, Entity entity) {
		if (entity == null) return;

		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {

				@Override
				public Component m_5446_() {
					return Component.m_237113_("MyChunksGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new MyChunksGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
