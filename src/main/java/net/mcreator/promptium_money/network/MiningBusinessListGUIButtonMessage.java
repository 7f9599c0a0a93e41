/*
 * Carries a request to join a named mining business from the business list screen to the server,
 * together with a block position. buffer writes the button ID, coordinates and name, and the
 * buffer constructor reads them back in the same order. handler acts only for a player sender: it
 * runs the join procedure and then reopens the mining business menu at the sent position. buttonID
 * is carried along, but nothing here branches on it.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.MiningBusinessListJoinButtonProcedure;
import net.mcreator.promptium_money.procedures.OpenminingbusinessmenuProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MiningBusinessListGUIButtonMessage {
	private final int buttonID, x, y, z;
	private final String businessName;

	public MiningBusinessListGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.businessName = buffer.m_130277_();
	}

	public MiningBusinessListGUIButtonMessage(int buttonID, int x, int y, int z, String businessName) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.businessName = businessName;
	}

	/**
	 * The write order must match the reading constructor above, or every later field is read from
	 * the wrong bytes.
	 */
	public static void buffer(MiningBusinessListGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.businessName);
	}

	public static void handler(MiningBusinessListGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued onto the main game thread, while the packet is marked handled
		// straight away.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// Without a player sender nothing runs. Otherwise the join is applied first, so the
			// reopened mining menu comes after the join procedure.
			if (entity != null) {
				// izvrsi
				MiningBusinessListJoinButtonProcedure.execute(message.businessName, entity);

				// Reopen the mining business menu
				OpenminingbusinessmenuProcedure.execute(entity.m_9236_(), message.x, message.y, message.z, entity);
			}
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(
				MiningBusinessListGUIButtonMessage.class,
				MiningBusinessListGUIButtonMessage::buffer,
				MiningBusinessListGUIButtonMessage::new,
				MiningBusinessListGUIButtonMessage::handler
		);
	}
}
