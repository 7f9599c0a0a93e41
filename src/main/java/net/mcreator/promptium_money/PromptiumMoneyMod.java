package net.mcreator.promptium_money;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.promptium_money.init.PromptiumMoneyModBlocks;
import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.mcreator.promptium_money.init.PromptiumMoneyModMenus;
import net.mcreator.promptium_money.init.PromptiumMoneyModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod class the game constructs. It attaches the mod's registers to the mod event bus, owns the
 * network channel every message is registered on, and runs work queued for a later server tick.
 */
@Mod("promptium_money")
public class PromptiumMoneyMod {
	public static final Logger LOGGER = LogManager.getLogger(PromptiumMoneyMod.class);
	/**
	 * Both sides accept a peer only if its channel version equals this string. Changing it makes
	 * clients and servers with the old value refuse each other.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("promptium_money", "promptium_money"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * This is the next id to hand out: the first message registered gets 0, the second 1, and so
	 * on. Both sides must register in the same order.
	 */
	private static int messageID = 0;
	/**
	 * A concurrent queue, so entries can be added while the tick loop is walking it. Each entry
	 * pairs an action with the ticks it still has to wait.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public PromptiumMoneyMod() {
		// Putting this instance on the game bus is what lets the tick method below receive server
		// ticks.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		PromptiumMoneyModBlocks.REGISTRY.register(bus);
		PromptiumMoneyModItems.REGISTRY.register(bus);
		PromptiumMoneyModTabs.REGISTRY.register(bus);
		PromptiumMoneyModMenus.REGISTRY.register(bus);
	}

	/**
	 * Message ids follow the order of the calls, which is the same on both sides because every
	 * message registers itself during common setup.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Runs the action after the given number of server ticks. Calls made on the client side are
	 * dropped, so a procedure that also runs locally on the client queues its work only once.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// The tick must be 1 or more. The count is lowered before it is compared with 0, so only a
		// positive start ever lands on exactly 0 and runs.
		if (EffectiveSide.get().isServer())
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// The event fires at both the start and the end of every tick. Counting only at END gives
		// one decrement per tick, so work queued with 20 runs at the end of the 20th server tick.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after the countdown pass, so work they queue is not counted down in
			// the same tick.
			actions.forEach(e -> e.getKey().run());
			// Finished entries are removed only after they have run, in the same tick.
			workQueue.removeAll(actions);
		}
	}
}
