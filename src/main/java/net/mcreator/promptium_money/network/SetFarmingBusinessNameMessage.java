/*
 * Carries a farming business name from a client to the server and stores it in the sending
 * player's variables. The FriendlyByteBuf constructor reads back the single string that buffer
 * writes. handler applies it on the main thread through enqueueWork and then calls
 * syncPlayerVariables so the sender sees the new value. registerMessage adds the three parts
 * during common setup and logs before and after.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SetFarmingBusinessNameMessage {

	private final String farmingBusinessName;

	public SetFarmingBusinessNameMessage(String farmingBusinessName) {
		this.farmingBusinessName = farmingBusinessName;
	}

	public SetFarmingBusinessNameMessage(FriendlyByteBuf buffer) {
		this.farmingBusinessName = buffer.m_130136_(32767);
	}

	public static void buffer(SetFarmingBusinessNameMessage message, FriendlyByteBuf buffer) {
		buffer.m_130070_(message.farmingBusinessName);
	}

	public static void handler(SetFarmingBusinessNameMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// A null sender or a null world is only logged, and the player's variables stay
			// unchanged.
			if (context.getSender() != null) {
				Level world = context.getSender().m_9236_();
				if (world != null) {
					// Get the capability and update farming business name
					context.getSender().getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
						playerVariables.farmingbusinessname = message.farmingBusinessName;
						playerVariables.syncPlayerVariables(context.getSender());
					});
				} else {
					PromptiumMoneyMod.LOGGER.error("World is null when handling SetFarmingBusinessNameMessage.");
				}
			} else {
				PromptiumMoneyMod.LOGGER.error("Sender is null when handling SetFarmingBusinessNameMessage.");
			}
		});
		context.setPacketHandled(true);
	}

	/**
	 * Encoder, decoder constructor and handler are passed together, so the FriendlyByteBuf
	 * constructor and buffer must keep agreeing on the single string field.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.LOGGER.info("Registering SetFarmingBusinessNameMessage...");
		PromptiumMoneyMod.addNetworkMessage(SetFarmingBusinessNameMessage.class, SetFarmingBusinessNameMessage::buffer, SetFarmingBusinessNameMessage::new, SetFarmingBusinessNameMessage::handler);
		PromptiumMoneyMod.LOGGER.info("SetFarmingBusinessNameMessage registered successfully.");
	}

}
