/*
 * Carries a press on the withdraw screen to the server and runs the matching action there. The
 * message holds the button id and block position, written as four ints by buffer and read back in
 * the same order by the buffer-reading constructor. handler queues handleButtonAction on the game
 * thread for the sending player. That method checks the position, then either reopens the bank
 * menu or calls one withdrawal procedure picked by id. registerMessage adds the writer, reader and
 * handler to the mod's channel at common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.Rem10000procProcedure;
import net.mcreator.promptium_money.procedures.Rem1000procProcedure;
import net.mcreator.promptium_money.procedures.Rem100procProcedure;
import net.mcreator.promptium_money.procedures.Rem10procProcedure;
import net.mcreator.promptium_money.procedures.Rem200procProcedure;
import net.mcreator.promptium_money.procedures.Rem20procProcedure;
import net.mcreator.promptium_money.procedures.Rem500procProcedure;
import net.mcreator.promptium_money.procedures.Rem50procProcedure;
import net.mcreator.promptium_money.procedures.Rem5procProcedure;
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
 * Buttons of the withdraw GUI: 0 goes back to the bank GUI, 1 to 9 withdraw one bill from 5 up to
 * 10000.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RetirerargentguiButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Field order must match buffer: id, then x, y, z.
	 */
	public RetirerargentguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RetirerargentguiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RetirerargentguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RetirerargentguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred to the game thread; a message with no sender player is ignored.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null)
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// One position object serves both the m_46805_ check and the menu reopened for button 0.
		BlockPos _bpos = new BlockPos(x, y, z);

		// If m_46805_ is false for that position, no button acts.
		if (!world.m_46805_(_bpos))
			return;

		if (buttonID == 0) {
			// Opens through ComptebanquaireguiButtonMessage.openMenu. The factory writes the
			// position into a fresh buffer, which hands it to ComptebanquaireguiMenu as its extra
			// data.
			ComptebanquaireguiButtonMessage.openMenu(entity, _bpos, "Comptebanquairegui", (id, inventory) -> new ComptebanquaireguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		// The checks are separate ifs, but each tests a different id, so at most one branch runs
		// and an id outside 0 to 9 runs none. The withdrawal procedures get only the world and
		// player, not the position.
		if (buttonID == 1) {
			Rem5procProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			Rem10procProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			Rem20procProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			Rem50procProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			Rem100procProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			Rem200procProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			Rem500procProcedure.execute(world, entity);
		}
		if (buttonID == 8) {
			Rem1000procProcedure.execute(world, entity);
		}
		if (buttonID == 9) {
			Rem10000procProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(RetirerargentguiButtonMessage.class, RetirerargentguiButtonMessage::buffer, RetirerargentguiButtonMessage::new, RetirerargentguiButtonMessage::handler);
	}
}
