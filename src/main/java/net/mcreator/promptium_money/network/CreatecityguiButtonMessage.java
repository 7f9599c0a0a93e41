/*
 * Turns a click on the city creation screen into work on the server. The client builds the message
 * with a button id, a block position and the typed city name. buffer writes these in that order,
 * and the buffer-reading constructor reads them back in the same order. On the server, handler
 * queues handleButtonAction onto the main thread, which checks the position and then dispatches on
 * the id. registerMessage adds the class to the mod's channel during common setup.
 */
package net.mcreator.promptium_money.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.procedures.OnCreateCityClickedProcedure;
import net.mcreator.promptium_money.procedures.OpenMyChunksGUIProcedure;
import net.mcreator.promptium_money.world.inventory.CitiesListGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Buttons of the city creation screen: 0 creates a city with the typed name, 1 opens the cities
 * list, 2 opens the list of the player's chunks.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreatecityguiButtonMessage {
	private final int buttonID, x, y, z;
	private final String cityName;

	public CreatecityguiButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		// The name is read after the four ints because buffer writes it after them; changing the
		// order on only one side would misread every field.
		this.cityName = buffer.m_130136_(32767);
	}

	public CreatecityguiButtonMessage(int buttonID, int x, int y, int z, String cityName) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.cityName = cityName;
	}

	public static void buffer(CreatecityguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.m_130070_(message.cityName);
	}

	/**
	 * The action runs later on the main thread through enqueueWork, while the packet is marked
	 * handled at once. A null sender skips the action.
	 */
	public static void handler(CreatecityguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			if (entity != null) {
				handleButtonAction(entity, message.buttonID, message.x, message.y, message.z, message.cityName);
			}
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String cityName) {
		Level world = entity.m_9236_();
		// Nothing happens when world.m_46805_ is false for the sent position, so no procedure runs
		// for a position that fails this check.
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The id checks are separate ifs, but each id matches at most one of them. An id other
		// than 0, 1 or 2 does nothing.
		if (buttonID == 0) {
			OnCreateCityClickedProcedure.execute(world, x, y, z, entity, cityName);
		}
		if (buttonID == 1) {
			// The cities list has no open procedure, so it is opened here.
			BlockPos _bpos = new BlockPos(x, y, z);
			// The menu factory gets a fresh buffer holding only _bpos, which is handed to
			// CitiesListGUIMenu when it is created.
			CityGUIButtonMessage.openMenu(entity, _bpos, "CitiesListGUI", (id, inventory) -> new CitiesListGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos)));
		}
		if (buttonID == 2) {
			OpenMyChunksGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PromptiumMoneyMod.addNetworkMessage(CreatecityguiButtonMessage.class, CreatecityguiButtonMessage::buffer, CreatecityguiButtonMessage::new, CreatecityguiButtonMessage::handler);
	}
}
