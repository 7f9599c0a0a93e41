/*
 * Carries a button press from the mining business screen, with its block position and a typed
 * business name, and acts on it on the server. The FriendlyByteBuf constructor and buffer must
 * handle the fields in the same order: button ID, x, y, z, then the name. handler queues
 * handleButtonAction, which dispatches on the button ID. For ID 9 it checks the name against the
 * world's name list and the player's stored balance before executeBusinessCreationProcedures runs
 * the creation steps. registerMessage hands the encoder, decoder and handler to
 * PromptiumMoneyMod.addNetworkMessage during common setup.
 */
package net.mcreator.promptium_money.network;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.AddMiningBusinessProcedure;
import net.mcreator.promptium_money.procedures.MiningBusinessCreationPaymentProcedure;
import net.mcreator.promptium_money.procedures.OpenfarmingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.OpenminingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.OpenmininglistbusinessProcedure;
import net.mcreator.promptium_money.procedures.UpdateMiningEmployeesVariableProcedure;
import net.mcreator.promptium_money.procedures.UpdateMiningMoneyProcedure;
import net.mcreator.promptium_money.procedures.UpdatePlayerMiningBusinessProcedure;
import net.mcreator.promptium_money.world.inventory.MiningGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MiningGUIButtonMessage {
	private final int buttonID, x, y, z;
	private final String businessName; // Add a field to store business name

	/**
	 * Decodes in exactly the order buffer encodes; reordering either side shifts every later
	 * field, so the name would be read from the wrong bytes.
	 */
	public MiningGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.businessName = buffer.m_130136_(32767); // Read business name from buffer
	}

	public MiningGUIButtonMessage(int buttonID, int x, int y, int z, String businessName) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.businessName = businessName; // Store business name
	}

	public static void buffer(MiningGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.businessName); // Write business name to buffer
	}

	/**
	 * The action runs through enqueueWork, so it is applied on the main thread rather than where
	 * the packet arrives, and the packet is marked handled at once.
	 */
	public static void handler(MiningGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.businessName);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Only IDs 0, 1, 9 and 10 do anything, and any other ID passes through every check untouched.
	 * The ifs are separate, but one message carries one ID, so at most one branch runs.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String businessName) {
		Level world = entity.m_9236_();
		HashMap guistate = MiningGUIMenu.guistate;

		// Nothing at all happens when world.m_46805_ is false for the sent position.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;

		// Handle button actions
		if (buttonID == 0) {
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			// Validate business name
			if (businessName == null || businessName.trim().isEmpty()) {
				if (entity instanceof ServerPlayer serverPlayer) {
					System.out.println("Received businessName: '" + businessName + "'"); // Debugging
					serverPlayer.m_5661_(Component.m_237113_("Business name cannot be empty or just spaces!"), false);
				}
				return;
			}

			// These characters split the stored lists: ';' separates mining_business_names, while
			// ',' and ':' separate players_money. A name holding one would break into wrong
			// entries when those strings are split.
			if (businessName.contains(";") || businessName.contains(":") || businessName.contains(",")) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("Business name cannot contain ';', ':' or ','!"), false);
				}
				return;
			}
			// The duplicate check and every creation step use this lowercase form, so "Quarry" and
			// "quarry" count as the same name.
			String normalizedBusinessName = businessName.toLowerCase(); // Convert to lowercase

			// Check if the business name already exists (treat all names as lowercase)
			String existingMiningBusinesses = (PromptiumMoneyModVariables.MapVariables.get(world).mining_business_names);
			// Example: with mining_business_names "quarry;deep mine", the name "Quarry" becomes
			// "quarry", matches the first entry and is refused. A null list skips the check.
			if (existingMiningBusinesses != null && Arrays.asList(existingMiningBusinesses.split(";")).contains(normalizedBusinessName)) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("A business with this name already exists!"), false);
				}
				return;
			}
			// Check player's balance in the MapVariables players_money
			String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
			// players_money holds entries like "Alex:200000.5,Sam:10". The entry whose part before
			// ':' equals the player's name string sets the balance, so for Alex it becomes
			// 200000.5. With no matching entry, or a matching value that fails to parse and no
			// later one that parses, the balance stays 0 and the check below refuses.
			double playerBalance = 0.0D;
			if (playersMoney != null && !playersMoney.isEmpty()) {
				String[] entries = playersMoney.split(",");
				for (String entry : entries) {
					String[] parts = entry.split(":");
					if (parts.length == 2 && parts[0].equals(entity.m_7755_().getString())) {
						try {
							playerBalance = Double.parseDouble(parts[1]);
							break; // Exit loop after finding the player's balance
						} catch (NumberFormatException e) {
							System.err.println("[Error] Invalid money value for player: " + entry);
						}
					}
				}
			}

			// Ensure the player has at least 150,000$
			if (playerBalance < 150000) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("You need at least 150,000 $ to create a mining business!"), false);
				}
				return;
			}

			// Execute the business creation procedures
			executeBusinessCreationProcedures(world, entity, normalizedBusinessName, x, y, z);
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {
			OpenmininglistbusinessProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Acts only for a ServerPlayer and casts the world to ServerLevel for the payment step. The
	 * steps run in a fixed order: payment, registering the name, linking it to the player, setting
	 * up employees, setting the business money to 0, then opening the mining menu.
	 */
	private static void executeBusinessCreationProcedures(LevelAccessor world, Entity entity, String businessName, int x, int y, int z) {
		if (entity instanceof ServerPlayer player) {
			MiningBusinessCreationPaymentProcedure.execute((ServerLevel) world, player);
			AddMiningBusinessProcedure.execute(world, businessName);
			UpdatePlayerMiningBusinessProcedure.execute(player, businessName, true);
			UpdateMiningEmployeesVariableProcedure.execute(player, world, businessName);
			UpdateMiningMoneyProcedure.execute(world, businessName, 0);
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs once on the mod event bus during common setup, so the message type is known before any
	 * packet of it is sent or received.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(MiningGUIButtonMessage.class, MiningGUIButtonMessage::buffer, MiningGUIButtonMessage::new, MiningGUIButtonMessage::handler);
	}

}
