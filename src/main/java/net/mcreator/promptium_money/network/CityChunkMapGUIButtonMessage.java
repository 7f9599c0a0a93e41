/*
 * Sends a press on the city chunk map to the server as a button id and a block position, four ints
 * written and read in the same order. handler queues handleButtonAction for the sending player,
 * and only button 1000 has an action.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.CreatecityopenguiProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Button of the city chunk map: 1000 goes back to the city screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CityChunkMapGUIButtonMessage {
	/**
	 * x, y and z are both checked for loading and handed to the city opener.
	 */
	private final int buttonID, x, y, z;

	/**
	 * The read order id, x, y, z must match buffer's writes.
	 */
	public CityChunkMapGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public CityChunkMapGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(CityChunkMapGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CityChunkMapGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs later on the main thread; the packet is marked handled immediately.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// Ends the call when the position is not loaded.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Any id other than 1000 does nothing.
		if (buttonID == 1000) {
			CreatecityopenguiProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registered at common setup along with its writer, reader and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(CityChunkMapGUIButtonMessage.class, CityChunkMapGUIButtonMessage::buffer, CityChunkMapGUIButtonMessage::new, CityChunkMapGUIButtonMessage::handler);
	}
}
