/*
 * Carries a button press from the farming business screen to the server, along with a block
 * position and a map of player names to daily payment strings. The buffer method writes the fields
 * and the buffer constructor reads them back in the same order, so the two must change together.
 * On the server, handler queues handleButtonAction. That method checks the position against the
 * world, then acts on the button ID: it sets salaries, opens the farming or mining menu, or
 * resigns. registerMessage hands the encoder, decoder and handler to the mod's network
 * registration at common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.FarmingBusinessResignProcedure;
import net.mcreator.promptium_money.procedures.FarmingBusinessSetDailyPaymentProcedure;
import net.mcreator.promptium_money.procedures.OpenbusinessguiOnKeyPressedProcedure;
import net.mcreator.promptium_money.procedures.OpenfarmingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.OpenminingbusinessmenuProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FarmingBusinessGUIButtonMessage {
	/**
	 * buttonID picks the action in handleButtonAction; x, y and z are the block position passed on
	 * to the menu procedures.
	 */
	private final int buttonID, x, y, z;
	private final Map<String, String> playerPayments; // Player name -> daily payment

	public FarmingBusinessGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// The count is read first so the loop knows how many name/payment pairs follow. A count of
		// 0 yields an empty map, and a repeated name keeps only the last payment read.
		int size = buffer.readInt(); // Read the size of the map
		this.playerPayments = new HashMap<>();
		for (int i = 0; i < size; i++) {
			String playerName = buffer.m_130136_(32767);
			String dailyPayment = buffer.m_130136_(32767);
			this.playerPayments.put(playerName, dailyPayment);
		}
	}

	public FarmingBusinessGUIButtonMessage(int buttonID, int x, int y, int z, Map<String, String> playerPayments) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		// Copying means later changes to the caller's map do not alter this message, and null
		// becomes an empty map so buffer can still write a size of 0.
		this.playerPayments = playerPayments != null ? new HashMap<>(playerPayments) : new HashMap<>();
	}

	public static void buffer(FarmingBusinessGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		// For {Alex=100, Sam=250} this writes 2, then Alex, 100, Sam, 250 in the map's iteration
		// order, which is what the buffer constructor expects to read.
		buffer.writeInt(message.playerPayments.size()); // Write the size of the map
		for (Map.Entry<String, String> entry : message.playerPayments.entrySet()) {
			buffer.m_130070_(entry.getKey());
			buffer.m_130070_(entry.getValue());
		}
	}

	public static void handler(FarmingBusinessGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork runs the action on the main game thread rather than the network thread.
		// getSender is null when no player sent the packet, so only a log line results then.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.playerPayments);
			} else {
				System.err.println("[Error] Entity is null in handler.");
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, Map<String, String> playerPayments) {
		Level world = entity.m_9236_();

		// Check chunk loading
		if (!world.m_46805_(new BlockPos(x, y, z))) {
			System.err.println("[Error] Invalid chunk position: " + x + ", " + y + ", " + z);
			return;
		}
		// Handle button 10 (Update Salaries)
		if (buttonID == 10) {
			String playerFarmingBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerfarmingbusiness;

			// The player value is expected as "owner:<name>", so for "owner:greenacres" the split
			// yields "greenacres". A null value or one without that prefix takes the not-owner
			// branch.
			if (playerFarmingBusiness != null && playerFarmingBusiness.startsWith("owner:")) {
				String businessName = playerFarmingBusiness.split(":")[1]; // Extract the business name
				if (businessName != null && !businessName.isEmpty()) {
					FarmingBusinessSetDailyPaymentProcedure.execute(world, businessName, playerPayments);
				} else {
					System.err.println("[Error] Business name is invalid or empty.");
					if (entity instanceof ServerPlayer serverPlayer) {
						serverPlayer.m_5661_(Component.m_237113_("Invalid business name. Please try again."), false);
					}
				}
			} else {
				System.err.println("[Error] Player is not the owner of any business.");
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("You must be the owner of a farming business to update salaries!"), false);
				}
			}
		}

		// Open Farming Business Menu
		if (buttonID == 0) {
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}

		// Open Mining Business Menu
		if (buttonID == 1) {
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}

		// Resign opt
		if (buttonID == 20) {
			FarmingBusinessResignProcedure.execute(entity);
			OpenbusinessguiOnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once at common setup; the constructor reference serves as the decoder that pairs with
	 * buffer as the encoder.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(
				FarmingBusinessGUIButtonMessage.class,
				FarmingBusinessGUIButtonMessage::buffer,
				FarmingBusinessGUIButtonMessage::new,
				FarmingBusinessGUIButtonMessage::handler
		);
	}
}
