/*
 * Carries a click on the business screen to the server: the client sends a button id and a block
 * position, and the server, on its main thread, runs the farming or mining business procedure that
 * matches the id. buffer writes the four ints and the buffer constructor reads them back in the
 * same order. registerMessage adds the class to the mod's channel at common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.OpenfarmingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.OpenminingbusinessmenuProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of the business GUI: 0 opens the farming business menu, 1 the mining one.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuibusinessButtonMessage {
	private final int buttonID, x, y, z;

	public GuibusinessButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public GuibusinessButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(GuibusinessButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(GuibusinessButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the action to the server's main thread; setPacketHandled is called
		// right away, before that work runs.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null)
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();

		// Returns without effect when world.m_46805_ is false at the sent position, so neither
		// menu opens.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;

		// Ids other than 0 and 1 fall through both checks and do nothing.
		if (buttonID == 0) {
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(GuibusinessButtonMessage.class, GuibusinessButtonMessage::buffer, GuibusinessButtonMessage::new, GuibusinessButtonMessage::handler);
	}
}
