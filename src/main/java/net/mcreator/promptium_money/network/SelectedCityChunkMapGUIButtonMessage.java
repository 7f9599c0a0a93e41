/*
 * Carries a press on one city's chunk map to the server along with the city it belongs to. buffer
 * writes the id, the three coordinates and then the city string, and the buffer-reading
 * constructor reads them in that order. handler queues handleButtonAction on the game thread for
 * the sending player. That method checks the position and, for id 1000, passes the city on to the
 * city screen's open procedure. registerMessage wires these into the mod's channel at common
 * setup.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.OpenSelectedCityGUIProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Button of a city's chunk map: 1000 goes back to that city's screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SelectedCityChunkMapGUIButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * City name the screen was opened for; it is sent after the ints, so the reader finds it last.
	 */
	private final String city;

	public SelectedCityChunkMapGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Reads at most 32767 characters, matching the string written last by buffer.
		this.city = buffer.m_130136_(32767);
	}

	public SelectedCityChunkMapGUIButtonMessage(int buttonID, int x, int y, int z, String city) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.city = city;
	}

	public static void buffer(SelectedCityChunkMapGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.city);
	}

	public static void handler(SelectedCityChunkMapGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the game thread; nothing happens without a sender player.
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
		// Presses for a position where m_46805_ is false are dropped.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The city is passed through unchanged; other ids do nothing.
		if (buttonID == 1000) {
			OpenSelectedCityGUIProcedure.execute(world, x, y, z, entity, city);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(SelectedCityChunkMapGUIButtonMessage.class, SelectedCityChunkMapGUIButtonMessage::buffer, SelectedCityChunkMapGUIButtonMessage::new, SelectedCityChunkMapGUIButtonMessage::handler);
	}
}
