/*
 * Carries a press on the farming screen to the server, with a block position and a typed business
 * name, and acts on it. buffer and the buffer constructor write and read the button ID,
 * coordinates and name in the same order. handleButtonAction checks the position, then opens the
 * farming or mining menu (IDs 0 and 1), creates a farming business (ID 9) or opens the business
 * list (ID 10). Creation validates the name and rejects one already in the world's
 * farming_business_names. It then looks up the player's balance in players_money and requires
 * 50,000 before running the creation procedures.
 */
package net.mcreator.promptium_money.network;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.AddFarmingBusinessProcedure;
import net.mcreator.promptium_money.procedures.FarmingBusinessCreationPaymentProcedure;
import net.mcreator.promptium_money.procedures.OpenfarmingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.OpenlistbusinessprocProcedure;
import net.mcreator.promptium_money.procedures.OpenminingbusinessmenuProcedure;
import net.mcreator.promptium_money.procedures.UpdateFarmingEmployeesVariableProcedure;
import net.mcreator.promptium_money.procedures.UpdateFarmingMoneyProcedure;
import net.mcreator.promptium_money.procedures.UpdatePlayerFarmingBusinessProcedure;
import net.mcreator.promptium_money.world.inventory.FarmingGUIMenu;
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
public class FarmingGUIButtonMessage {
	private final int buttonID, x, y, z;
	private final String businessName;

	public FarmingGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.businessName = buffer.m_130136_(32767);
	}

	public FarmingGUIButtonMessage(int buttonID, int x, int y, int z, String businessName) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.businessName = businessName;
	}

	public static void buffer(FarmingGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.businessName);
	}

	public static void handler(FarmingGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs on the main game thread through enqueueWork, and the packet is marked
		// handled immediately.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z, message.businessName);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String businessName) {
		Level world = entity.m_9236_();
		HashMap guistate = FarmingGUIMenu.guistate;

		// Provera da li chunk postoji
		if (!world.m_46805_(new BlockPos(x, y, z))) {
			// If the position check fails, no button acts and nothing is logged.
			return;
		}

		if (buttonID == 0) {
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			OpenminingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) { // Button ID za "Create New Farming Business Button"
			// Provera da li je naziv prazan
			if (businessName == null || businessName.trim().isEmpty()) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("Business name cannot be empty or just spaces!"), false);
				}
				return;
			}

			// Chekovanje ";", ":" ili ","
			if (businessName.contains(";") || businessName.contains(":") || businessName.contains(",")) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("Business name cannot contain ';', ':' or ','!"), false);
				}
				return;
			}

			//Velika/mala slova
			String normalizedBusinessName = businessName.toLowerCase();

			// Provera da li biznis vec postoji
			String farmingBusinessNames = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_names;
			// Names are compared in lower case, so "Green Acres" becomes "green acres" and is
			// refused if farming_business_names is "wheatco;green acres". A null list lets any
			// name through.
			if (farmingBusinessNames != null && Arrays.asList(farmingBusinessNames.split(";")).contains(normalizedBusinessName)) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("A business with this name already exists!"), false);
				}
				return;
			}

			// Dohvatanje novca tog igraca
			String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
			// The balance stays 0 when players_money is null, empty or has no entry for this
			// player, which then fails the 50,000 check.
			double playerBalance = 0;
			if (playersMoney != null && !playersMoney.isEmpty()) {
				String[] playerMoneyEntries = playersMoney.split(",");
				for (String entry : playerMoneyEntries) {
					// players_money holds "name:amount" entries joined by commas, so for
					// "Steve:60000,Alex:10" a player whose name string is Steve gets 60000. An
					// entry without exactly two parts is skipped, and an unparsable amount is
					// logged while the search goes on.
					String[] playerData = entry.split(":");
					if (playerData.length == 2 && playerData[0].equals(entity.m_7755_().getString())) {
						try {
							playerBalance = Double.parseDouble(playerData[1]);
							break;
						} catch (NumberFormatException e) {
							System.err.println("[Error] Invalid money value for player: " + entry);
						}
					}
				}
			}

			// Check that the player has at least 50,000 $
			if (playerBalance < 50000) {
				if (entity instanceof ServerPlayer serverPlayer) {
					serverPlayer.m_5661_(Component.m_237113_("You need at least 50,000 $ to create a farming business!"), false);
				}
				return;
			}

			// Reached only after every check passes, and a balance of exactly 50,000 passes
			// because the test is strictly below 50000.
			executeBusinessCreationProcedures(world, entity, normalizedBusinessName, x, y, z);
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
		// Opens the business list; like IDs 0 and 1, it ignores the typed name.
		if (buttonID == 10) {
			OpenlistbusinessprocProcedure.execute(world, x, y, z, entity);
		}
	}

	// Executes the procedures for creating a new business
	private static void executeBusinessCreationProcedures(LevelAccessor world, Entity entity, String normalizedBusinessName, int x, int y, int z) {
		// Runs only for a ServerPlayer, so the world is cast to ServerLevel for the payment step.
		// The procedures then run in this order: payment, adding the name, the player's business
		// value, the employees variable, the business money at 0, and finally the farming menu.
		if (entity instanceof ServerPlayer serverPlayer) {
			FarmingBusinessCreationPaymentProcedure.execute((ServerLevel) world, serverPlayer);
			AddFarmingBusinessProcedure.execute(world, normalizedBusinessName);
			UpdatePlayerFarmingBusinessProcedure.execute(serverPlayer, normalizedBusinessName, true);
			UpdateFarmingEmployeesVariableProcedure.execute(serverPlayer, world, normalizedBusinessName);
			UpdateFarmingMoneyProcedure.execute(world, normalizedBusinessName, 0);
			OpenfarmingbusinessmenuProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registers encoder, decoder and handler once at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(
				FarmingGUIButtonMessage.class,
				FarmingGUIButtonMessage::buffer,
				FarmingGUIButtonMessage::new,
				FarmingGUIButtonMessage::handler
		);
	}
}
