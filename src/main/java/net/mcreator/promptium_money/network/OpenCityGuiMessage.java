/*
 * Has no payload: encoding writes nothing and decoding reads nothing, because the server takes
 * everything it needs from the sending player. On the main thread it passes the sender's level,
 * the coordinates from m_20185_, m_20186_ and m_20189_, and the sender itself to
 * CreatecityopenguiProcedure.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.CreatecityopenguiProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the key is pressed; the server opens the city GUI (or the create-city GUI for a player who is no mayor) at the player's position.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OpenCityGuiMessage {
	public OpenCityGuiMessage() {
	}

	public OpenCityGuiMessage(FriendlyByteBuf buffer) {
	}

	public static void buffer(OpenCityGuiMessage message, FriendlyByteBuf buffer) {
	}

	public static void handler(OpenCityGuiMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// A null sender means nothing is opened, and the packet is still marked handled.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null)
				CreatecityopenguiProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(OpenCityGuiMessage.class, OpenCityGuiMessage::buffer, OpenCityGuiMessage::new, OpenCityGuiMessage::handler);
	}
}
