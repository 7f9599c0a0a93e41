/*
 * Carries a press on the screen listing a player's chunks in one city to the server, with the
 * chunk and city it concerns. buffer writes the id, three coordinates, then the chunk string and
 * the city string, and the buffer-reading constructor reads them back in that same order. handler
 * queues handleButtonAction on the game thread for the sender. That method checks the position and
 * either resigns the chunk or reopens the player's chunk list. registerMessage wires these into
 * the mod's channel at common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.OpenMyChunksGUIProcedure;
import net.mcreator.promptium_money.procedures.ResignChunkProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of the player's chunks in one city: 0 resigns the chunk, 1000 goes back to the list of
 * the player's cities.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SelectedCityInMyChunksGUIButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * Chunk the press refers to. It is written before city, so the two strings must be read in
	 * that order or they swap.
	 */
	private final String chunk;
	private final String city;

	public SelectedCityInMyChunksGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Each string is read with a 32767-character limit.
		this.chunk = buffer.m_130136_(32767);
		this.city = buffer.m_130136_(32767);
	}

	public SelectedCityInMyChunksGUIButtonMessage(int buttonID, int x, int y, int z, String chunk, String city) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.chunk = chunk;
		this.city = city;
	}

	public static void buffer(SelectedCityInMyChunksGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.chunk);
		buffer.m_130070_(message.city);
	}

	public static void handler(SelectedCityInMyChunksGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the game thread; without a sender player the press is ignored.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.chunk, message.city);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String chunk, String city) {
		Level world = entity.m_9236_();
		// A position for which m_46805_ is false ends the press.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// Only the chunk and city strings and the sender identify what is resigned; the
			// coordinates are not passed.
			ResignChunkProcedure.execute(world, entity, chunk, city);
		}
		if (buttonID == 1000) {
			// Going back uses the coordinates but drops chunk and city.
			OpenMyChunksGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(SelectedCityInMyChunksGUIButtonMessage.class, SelectedCityInMyChunksGUIButtonMessage::buffer, SelectedCityInMyChunksGUIButtonMessage::new, SelectedCityInMyChunksGUIButtonMessage::handler);
	}
}
