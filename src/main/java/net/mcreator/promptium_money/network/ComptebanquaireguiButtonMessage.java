/*
 * Sends a press on the bank account screen to the server as a button id and a block position, four
 * ints that buffer writes and the byte constructor reads in the same order. handler queues
 * handleButtonAction for the sending player on the main thread. That method opens the deposit,
 * withdraw or rewards menu at the same position, or closes the container.
 */
package net.mcreator.promptium_money.network;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.world.inventory.AjouterargentguiMenu;
import net.mcreator.promptium_money.world.inventory.BlocbreakmoneyMenu;
import net.mcreator.promptium_money.world.inventory.RetirerargentguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Buttons of the bank account GUI: 0 deposit, 1 withdraw, 2 close, 3 block-break rewards.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ComptebanquaireguiButtonMessage {
	/**
	 * The position both gates the action and is written into every menu this screen opens.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Field order here must stay id, x, y, z to match buffer.
	 */
	public ComptebanquaireguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ComptebanquaireguiButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ComptebanquaireguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ComptebanquaireguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// A press with no sending player is dropped.
			if (entity != null)
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		BlockPos _bpos = new BlockPos(x, y, z);

		// Unloaded position: return before any menu opens or closes.
		if (!world.m_46805_(_bpos))
			return;

		// Each menu factory writes _bpos into a fresh buffer, which is the only data that menu's
		// constructor receives from here.
		if (buttonID == 0) {
			openMenu(entity, _bpos, "Ajouterargentgui", (id, inventory) -> new AjouterargentguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		if (buttonID == 1) {
			openMenu(entity, _bpos, "Retirerargentgui", (id, inventory) -> new RetirerargentguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		// Closes the open container; no menu is opened.
		if (buttonID == 2) {
			entity.m_6915_();
		}
		if (buttonID == 3) {
			openMenu(entity, _bpos, "Blocbreakmoney", (id, inventory) -> new BlocbreakmoneyMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
	}

	/**
	 * Opens a menu at the position; server side only, as the screen also runs each action locally.
	 * The other bank GUIs' back buttons open this one through it.
	 */
	static void openMenu(Player entity, BlockPos pos, String title, BiFunction<Integer, Inventory, AbstractContainerMenu> menu) {
		if (entity instanceof ServerPlayer _ent) {
			// openScreen also sends pos to the client as extra data, so the client's menu gets the
			// same position.
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title shown is the literal string passed in, such as "Ajouterargentgui".
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Builds the menu through the given factory from the window id and the
					// inventory.
					return menu.apply(id, inventory);
				}
			}, pos);
		}
	}

	/**
	 * Registers the message type at common setup with its writer, reader and handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(ComptebanquaireguiButtonMessage.class, ComptebanquaireguiButtonMessage::buffer, ComptebanquaireguiButtonMessage::new, ComptebanquaireguiButtonMessage::handler);
	}
}
