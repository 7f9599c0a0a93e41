// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.network;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	/**
	 * Builds the server menu, then sends the menu type, window id, title and extra data to the
	 * client, which builds its own menu from the registered factory and shows the bound screen.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.m_9236_().m_5776_())
			return;
		player.m_9230_();
		int windowId = player.m_9217_();
		// Forge rejects empty or oversized extra data; this stub sends any size.
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
		if (menu == null)
			return;
		FriendlyByteBuf packet = new FriendlyByteBuf(Unpooled.buffer());
		packet.m_130070_(ForgeRegistries.MENU_TYPES.getKey(menu.m_6772_()).toString());
		packet.m_130130_(windowId);
		packet.m_130070_(containerSupplier.m_5446_().getString());
		packet.m_130130_(extraData.readableBytes());
		packet.writeBytes(extraData);
		byte[] bytes = ByteBufUtil.getBytes(packet);
		player.connection.sendToClient(() -> openOnClient(bytes));
		// Forge also calls initMenu and posts PlayerContainerEvent.Open here; this stub does
		// neither.
		player.f_36096_ = menu;
	}

	private static void openOnClient(byte[] bytes) {
		FriendlyByteBuf packet = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
		ResourceLocation type = new ResourceLocation(packet.m_130277_());
		int windowId = packet.m_130242_();
		Component title = Component.m_237113_(packet.m_130277_());
		FriendlyByteBuf extraData = new FriendlyByteBuf(packet.readBytes(packet.m_130242_()));
		MenuScreens.create(ForgeRegistries.MENU_TYPES.getValue(type), Minecraft.m_91087_(), windowId, title, extraData);
	}
}
