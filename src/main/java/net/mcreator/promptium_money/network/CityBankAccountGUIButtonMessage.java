/*
 * Sends a city bank account press to the server with a button id, a block position and an amount.
 * The amount travels as a double written after the four ints and is read back in that order.
 * handler queues handleButtonAction for the sending player, which runs once the position is
 * loaded.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.CityBankAccountAddMoneyProcedure;
import net.mcreator.promptium_money.procedures.CityBankAccountWithdrawMoneyProcedure;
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
 * Buttons of the city bank account screen: 0 adds and 1 withdraws the amount, 1000 goes back to
 * the city screen.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CityBankAccountGUIButtonMessage {
	private final int buttonID, x, y, z;
	/**
	 * Both money buttons use the same amount, e.g. 250.0 is added by button 0 or withdrawn by
	 * button 1; button 1000 ignores it.
	 */
	private final double amount;

	public CityBankAccountGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// Read as a double right after z, matching writeDouble in buffer.
		this.amount = buffer.readDouble();
	}

	public CityBankAccountGUIButtonMessage(int buttonID, int x, int y, int z, double amount) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.amount = amount;
	}

	public static void buffer(CityBankAccountGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.writeDouble(message.amount);
	}

	public static void handler(CityBankAccountGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			// Without a sending player nothing is done.
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.amount);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, double amount) {
		Level world = entity.m_9236_();
		// The position must be loaded, or no button acts.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Add and withdraw both get the player's level, the player and the amount as sent.
		if (buttonID == 0) {
			CityBankAccountAddMoneyProcedure.execute(world, entity, amount);
		}
		if (buttonID == 1) {
			CityBankAccountWithdrawMoneyProcedure.execute(world, entity, amount);
		}
		// Going back passes the position and the player to the city opener.
		if (buttonID == 1000) {
			CreatecityopenguiProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(CityBankAccountGUIButtonMessage.class, CityBankAccountGUIButtonMessage::buffer, CityBankAccountGUIButtonMessage::new, CityBankAccountGUIButtonMessage::handler);
	}
}
