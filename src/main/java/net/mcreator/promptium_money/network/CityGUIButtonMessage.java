/*
 * Sends a press on the mayor's city screen to the server as a button id and a block position, four
 * ints written by buffer and read back in that order. handler queues handleButtonAction for the
 * sending player. That method either opens one of four sub-screens at the same position through
 * its own openMenu or closes the current container. openMenu builds a MenuProvider whose title is
 * a literal string and whose menu comes from the given factory.
 */
package net.mcreator.promptium_money.network;

import io.netty.buffer.Unpooled;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.LoadCityChunksProcedure;
import net.mcreator.promptium_money.world.inventory.CityBankAccountGUIMenu;
import net.mcreator.promptium_money.world.inventory.CityChunkListPageMenu;
import net.mcreator.promptium_money.world.inventory.CityChunkMapGUIMenu;
import net.mcreator.promptium_money.world.inventory.ResidentsGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Buttons of the mayor's city screen: 0 chunk map, 1 chunk list, 2 residents, 3 bank account,
 * 4 close. The screen also runs the action locally, so screens are opened on the server only.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CityGUIButtonMessage {
	/**
	 * The position is where every sub-menu opens and is what each menu's buffer holds.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads id, x, y, z in the same order that buffer writes them.
	 */
	public CityGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CityGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CityGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CityGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// Only acts when a sending player exists.
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Returns before building _bpos when the position is not loaded.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		BlockPos _bpos = new BlockPos(x, y, z);
		// Each sub-menu gets a fresh buffer holding just this position.
		if (buttonID == 0) {
			openMenu(entity, _bpos, "CityChunkMapGUI", (id, inventory) -> new CityChunkMapGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		if (buttonID == 1) {
			// Fills CityChunkListPageMenu.chunkList with the mayor's chunks before the page opens.
			LoadCityChunksProcedure.execute(world, entity);
			openMenu(entity, _bpos, "CityChunkListPage", (id, inventory) -> new CityChunkListPageMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		if (buttonID == 2) {
			openMenu(entity, _bpos, "ResidentsGUI", (id, inventory) -> new ResidentsGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		if (buttonID == 3) {
			openMenu(entity, _bpos, "CityBankAccountGUI", (id, inventory) -> new CityBankAccountGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		// Closes the player's open container; this is the only button that opens no menu.
		if (buttonID == 4) {
			entity.m_6915_();
		}
	}

	// Only a server player opens a screen; the client's local run of the same button does nothing
	// here.
	static void openMenu(Player entity, BlockPos _bpos, String title, BiFunction<Integer, Inventory, AbstractContainerMenu> menu) {
		if (entity instanceof ServerPlayer _ent) {
			// NetworkHooks.openScreen writes _bpos into the extra data sent to the client, where
			// the client's copy of the menu is built from it.
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is the given string as literal text, e.g. "CityChunkMapGUI", not a
					// translation key.
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The factory builds the menu from the window id and the inventory alone.
					return menu.apply(id, inventory);
				}
			}, _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registers this message's writer, reader and handler at common setup.
		PromptiumMoneyMod.addNetworkMessage(CityGUIButtonMessage.class, CityGUIButtonMessage::buffer, CityGUIButtonMessage::new, CityGUIButtonMessage::handler);
	}
}
