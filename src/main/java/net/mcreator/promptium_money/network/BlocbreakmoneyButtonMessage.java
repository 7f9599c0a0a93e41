/*
 * Sends a press on the block-break rewards screen to the server as a button id plus a block
 * position, encoded as four ints that are read back in writing order. handler runs the action
 * later on the main thread for the sending player, and handleButtonAction dispatches it once the
 * position is loaded.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.But1blocbreakProcedure;
import net.mcreator.promptium_money.procedures.But2blocbreakProcedure;
import net.mcreator.promptium_money.procedures.But5blocbreakProcedure;
import net.mcreator.promptium_money.world.inventory.ComptebanquaireguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of the block-break rewards GUI: 0, 1 and 2 cash in stone, wood and ore breaks, 3 goes
 * back to the bank GUI.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlocbreakmoneyButtonMessage {
	/**
	 * x, y and z form the position that is checked for loading and given to the reopened bank
	 * menu.
	 */
	private final int buttonID, x, y, z;

	public BlocbreakmoneyButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public BlocbreakmoneyButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(BlocbreakmoneyButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(BlocbreakmoneyButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Only a press with a known sending player is acted on; setPacketHandled is called before
		// the queued work runs.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null)
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		BlockPos _bpos = new BlockPos(x, y, z);

		// Nothing happens for a position that the player's level does not report as loaded.
		if (!world.m_46805_(_bpos))
			return;

		// Buttons 0 and 1 pass only the player; button 2 also passes the level, so only its
		// procedure gets the world.
		if (buttonID == 0) {
			But1blocbreakProcedure.execute(entity);
		}
		if (buttonID == 1) {
			But2blocbreakProcedure.execute(entity);
		}
		if (buttonID == 2) {
			But5blocbreakProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			// Reuses the bank message's opener, so a client-side call does nothing here and only a
			// server player gets the screen.
			ComptebanquaireguiButtonMessage.openMenu(entity, _bpos, "Comptebanquairegui", (id, inventory) -> new ComptebanquaireguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
	}

	/**
	 * Registers this message type with its writer, reader and handler when common setup fires.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(BlocbreakmoneyButtonMessage.class, BlocbreakmoneyButtonMessage::buffer, BlocbreakmoneyButtonMessage::new, BlocbreakmoneyButtonMessage::handler);
	}
}
