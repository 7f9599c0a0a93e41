/*
 * Sends a deposit-screen press to the server as a button id and the screen's block position.
 * buffer writes four ints that the byte constructor reads back in the same order. handler then
 * queues handleButtonAction for the sender, which checks that the position is loaded and runs the
 * matching procedure.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.Add1000procProcedure;
import net.mcreator.promptium_money.procedures.Add100procProcedure;
import net.mcreator.promptium_money.procedures.Add10procProcedure;
import net.mcreator.promptium_money.procedures.Add200procProcedure;
import net.mcreator.promptium_money.procedures.Add20procProcedure;
import net.mcreator.promptium_money.procedures.Add500procProcedure;
import net.mcreator.promptium_money.procedures.Add50procProcedure;
import net.mcreator.promptium_money.procedures.Add5procProcedure;
import net.mcreator.promptium_money.procedures.Addproc10000Procedure;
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
 * Buttons of the deposit GUI: 0 goes back to the bank GUI, 1 to 9 deposit one bill from 5 up to
 * 10000.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AjouterargentguiButtonMessage {
	/**
	 * All four are plain ints; x, y and z only rebuild the block position for the loaded check and
	 * for the reopened bank menu.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Field order must match buffer exactly: id, x, y, z; swapping two writes without the reads
	 * would, for instance, turn the id into x.
	 */
	public AjouterargentguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AjouterargentguiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AjouterargentguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AjouterargentguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs later on the main thread, while the packet is flagged handled at once
		// below; a null sender drops the press.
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

		// An unloaded position ends the call, so no button acts there.
		if (!world.m_46805_(_bpos))
			return;

		// Reopens the bank screen through the bank message's shared opener, which acts only for a
		// server player; the new menu reads a fresh buffer holding just this position.
		if (buttonID == 0) {
			ComptebanquaireguiButtonMessage.openMenu(entity, _bpos, "Comptebanquairegui", (id, inventory) -> new ComptebanquaireguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		// Ids 1 to 9 each call one deposit procedure with the player's own level; the checks are
		// separate ifs, so an id above 9 or below 0 runs nothing.
		if (buttonID == 1) {
			Add5procProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			Add10procProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			Add20procProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			Add50procProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			Add100procProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			Add200procProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			Add500procProcedure.execute(world, entity);
		}
		if (buttonID == 8) {
			Add1000procProcedure.execute(world, entity);
		}
		if (buttonID == 9) {
			Addproc10000Procedure.execute(world, entity);
		}
	}

	/**
	 * At common setup the class, its writer, reader and handler are passed to
	 * PromptiumMoneyMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(AjouterargentguiButtonMessage.class, AjouterargentguiButtonMessage::buffer, AjouterargentguiButtonMessage::new, AjouterargentguiButtonMessage::handler);
	}
}
