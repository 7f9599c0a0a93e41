/*
 * Sends a buy-screen press to the server with the block position plus two strings, the chunk and
 * the city name. The four ints are followed by the two strings, which are read back in the same
 * order. handleButtonAction runs on the main thread for the sender once the position is loaded.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.BuyChunkInCityProcedure;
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
 * Buttons of the buy screen: 0 buys the chunk "x,z" in the city, 1000 goes back to the city's
 * screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuyChunkGUIButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * The chunk text is split only when button 0 is pressed; city names the city for both buttons.
	 */
	private final String chunk;
	private final String city;

	public BuyChunkGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Each string is read with a 32767-character limit, and the two must come back in the
		// written order, chunk before city.
		this.chunk = buffer.m_130136_(32767);
		this.city = buffer.m_130136_(32767);
	}

	public BuyChunkGUIButtonMessage(int buttonID, int x, int y, int z, String chunk, String city) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.chunk = chunk;
		this.city = city;
	}

	public static void buffer(BuyChunkGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.chunk);
		buffer.m_130070_(message.city);
	}

	public static void handler(BuyChunkGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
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
		// Unloaded position: neither buying nor going back happens.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// For example "3,-7" splits into "3" and "-7", so the procedure gets 3 and -7; the
			// text needs a comma between two integers to parse.
			String[] coords = chunk.split(",");
			BuyChunkInCityProcedure.execute(world, entity, Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), city);
		}
		// Unlike the buy button, going back forwards the x, y, z position along with the city.
		if (buttonID == 1000) {
			OpenSelectedCityGUIProcedure.execute(world, x, y, z, entity, city);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(BuyChunkGUIButtonMessage.class, BuyChunkGUIButtonMessage::buffer, BuyChunkGUIButtonMessage::new, BuyChunkGUIButtonMessage::handler);
	}
}
