/*
 * Carries a press on one city's screen to the server together with the city name. buffer writes
 * the id, three coordinates and the city string, and the buffer-reading constructor reads them
 * back in that order. handler queues handleButtonAction on the game thread for the sender. That
 * method checks the position, then opens the chunk map, buy or rent screen for that city, or
 * returns to the cities list. registerMessage adds the writer, reader and handler to the mod's
 * channel at common setup.
 */
package net.mcreator.promptium_money.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.OpenBuyChunkGUIProcedure;
import net.mcreator.promptium_money.procedures.OpenRentChunkGUIProcedure;
import net.mcreator.promptium_money.procedures.OpenSelectedCityChunkMapGUIProcedure;
import net.mcreator.promptium_money.world.inventory.CitiesListGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of one city's screen: 0 chunk map, 1 buy, 2 rent, 1000 back to the cities list.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SelectedCityGUIButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * City whose screen sent the press; it is forwarded to the open procedures for ids 0 to 2.
	 */
	private final String city;

	public SelectedCityGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Read after the four ints, up to 32767 characters, mirroring the write order in buffer.
		this.city = buffer.m_130136_(32767);
	}

	public SelectedCityGUIButtonMessage(int buttonID, int x, int y, int z, String city) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.city = city;
	}

	public static void buffer(SelectedCityGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.city);
	}

	public static void handler(SelectedCityGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred to the game thread; skipped when there is no sender player.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.city);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String city) {
		Level world = entity.m_9236_();
		// If m_46805_ is false for the position, no button acts.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Each id is a separate check; ids not listed here do nothing.
		if (buttonID == 0) {
			OpenSelectedCityChunkMapGUIProcedure.execute(world, x, y, z, entity, city);
		}
		if (buttonID == 1) {
			OpenBuyChunkGUIProcedure.execute(world, x, y, z, entity, city);
		}
		if (buttonID == 2) {
			OpenRentChunkGUIProcedure.execute(world, x, y, z, entity, city);
		}
		if (buttonID == 1000) {
			// The cities list has no open procedure, so it is opened here.
			BlockPos _bpos = new BlockPos(x, y, z);
			// Reuses CityGUIButtonMessage.openMenu with the title CitiesListGUI. The position
			// reaches CitiesListGUIMenu through a fresh buffer, and the city name is not passed
			// on.
			CityGUIButtonMessage.openMenu(entity, _bpos, "CitiesListGUI", (id, inventory) -> new CitiesListGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(SelectedCityGUIButtonMessage.class, SelectedCityGUIButtonMessage::buffer, SelectedCityGUIButtonMessage::new, SelectedCityGUIButtonMessage::handler);
	}
}
