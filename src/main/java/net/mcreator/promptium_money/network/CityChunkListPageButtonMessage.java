/*
 * Sends a press on the mayor's chunk-list page to the server with a button id, a block position
 * and one text field. buffer writes the four ints and then the text, and they are read back in the
 * same order. handler queues handleButtonAction for the sending player on the main thread.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.CreatecityopenguiProcedure;
import net.mcreator.promptium_money.procedures.RemoveChunkStatusProcedure;
import net.mcreator.promptium_money.procedures.SaveRentPricesProcedure;
import net.mcreator.promptium_money.procedures.SaveSellPricesProcedure;
import net.mcreator.promptium_money.procedures.SetChunkForRentProcedure;
import net.mcreator.promptium_money.procedures.SetChunkForSaleProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of the mayor's chunk list: 0 sell, 1 rent and 2 remove the status of the chunk in text,
 * 3 and 4 save the city's sell and rent price typed in text, 1000 back to the city screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CityChunkListPageButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * One field serves every button: a chunk for 0 to 2 and a price for 3 and 4; button 1000 does
	 * not use it.
	 */
	private final String text;

	public CityChunkListPageButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// The text is read last, capped at 32767 characters, mirroring the string write in buffer.
		this.text = buffer.m_130136_(32767);
	}

	public CityChunkListPageButtonMessage(int buttonID, int x, int y, int z, String text) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.text = text;
	}

	public static void buffer(CityChunkListPageButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.text);
	}

	public static void handler(CityChunkListPageButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// A missing sender ends the press without any action.
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.text);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String text) {
		Level world = entity.m_9236_();
		// An unloaded position stops every button.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Buttons 0 to 2 each pass the text unchanged as the chunk to act on, along with the level
		// and the player.
		if (buttonID == 0) {
			SetChunkForSaleProcedure.execute(world, entity, text);
		}
		if (buttonID == 1) {
			SetChunkForRentProcedure.execute(world, entity, text);
		}
		if (buttonID == 2) {
			RemoveChunkStatusProcedure.execute(world, entity, text);
		}
		// Buttons 3 and 4 pass that same text as the price, so those procedures receive the raw
		// string.
		if (buttonID == 3) {
			SaveSellPricesProcedure.execute(world, entity, text);
		}
		if (buttonID == 4) {
			SaveRentPricesProcedure.execute(world, entity, text);
		}
		// Goes back to the city screen through the city opener, passing the position and the
		// player.
		if (buttonID == 1000) {
			CreatecityopenguiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(CityChunkListPageButtonMessage.class, CityChunkListPageButtonMessage::buffer, CityChunkListPageButtonMessage::new, CityChunkListPageButtonMessage::handler);
	}
}
