/*
 * Carries a farming business money amount to the client for display on the farming sell screen.
 * The amount travels as one double, written by buffer and read by the FriendlyByteBuf constructor.
 * handler forwards it to updateFarmingBusinessMoney only when Minecraft.m_91087_().f_91080_ is a
 * SellmenuFarmingBusinessScreen. registerMessage adds the three parts during common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.client.gui.SellmenuFarmingBusinessScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UpdateFarmingBusinessMoneyMessage {
	private final double businessMoney;

	public UpdateFarmingBusinessMoneyMessage(double businessMoney) {
		this.businessMoney = businessMoney;
	}

	/**
	 * The read must stay a double to match writeDouble in buffer; any other width would misread
	 * the amount.
	 */
	public UpdateFarmingBusinessMoneyMessage(FriendlyByteBuf buffer) {
		this.businessMoney = buffer.readDouble(); // Matches buffer
	}

	public static void buffer(UpdateFarmingBusinessMoneyMessage message, FriendlyByteBuf buffer) {
		buffer.writeDouble(message.businessMoney);
	}

	public static void handler(UpdateFarmingBusinessMoneyMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The value goes through Minecraft.m_91087_().execute before reaching the screen. If
			// f_91080_ holds anything other than a SellmenuFarmingBusinessScreen, the amount is
			// dropped and not kept for later.
			Minecraft.m_91087_().execute(() -> {
				if (Minecraft.m_91087_().f_91080_ instanceof SellmenuFarmingBusinessScreen gui) {
					gui.updateFarmingBusinessMoney(message.businessMoney);
				}
			});
		});
		context.setPacketHandled(true);
	}

	/**
	 * Registered during common setup with encoder, decoder constructor and handler, and logged
	 * before and after.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.LOGGER.info("Registering UpdateFarmingBusinessMoneyMessage...");
		PromptiumMoneyMod.addNetworkMessage(UpdateFarmingBusinessMoneyMessage.class, UpdateFarmingBusinessMoneyMessage::buffer, UpdateFarmingBusinessMoneyMessage::new, UpdateFarmingBusinessMoneyMessage::handler);
		PromptiumMoneyMod.LOGGER.info("UpdateFarmingBusinessMoneyMessage registered successfully.");
	}

}
