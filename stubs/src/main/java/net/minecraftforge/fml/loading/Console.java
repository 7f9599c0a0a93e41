// Stand-in host: runs the mod the way the game does, one console line at a time, with client and server in one process.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.util.thread.EffectiveSide;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The start of the mod: a console that plays the game one line at a time, as a person would.
 * Server work runs first, then the server's inventory and open menu are copied to each client,
 * then the packets waiting for the clients are handled.
 */
public class Console {
	static {
		System.setProperty("org.apache.logging.log4j.level", "INFO");
	}

	private static final String USAGE = "verbs: login NAME [LEVEL], /COMMAND, tp X Y Z, give ITEM [COUNT], inv, place BLOCK X Y Z, break X Y Z, use X Y Z,"
			+ " key NAME, screen, click N, type N TEXT, close, slot N ITEM [COUNT], tick [N], quit";
	private final PrintStream out;
	private final MinecraftServer server;
	private final Map<String, Connection> connections = new LinkedHashMap<>();
	private Connection current;

	public Console(PrintStream out) {
		this.out = out;
		ModLoader.load();
		this.server = new MinecraftServer(out);
	}

	public static void main(String[] args) throws IOException {
		Console console = new Console(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && console.run(line); line = in.readLine())
			;
	}

	public MinecraftServer server() {
		return server;
	}

	/** The current player's server side. */
	public ServerPlayer player() {
		return current.player;
	}

	/** The current player's client. */
	public Minecraft client() {
		return current.client;
	}

	/** Runs one line; returns false on quit. */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("quit"))
			return false;
		Connection was = current;
		Screen before = current == null ? null : current.client.f_91080_;
		try {
			// A new login gets permission level 4 unless one is named, where a dedicated server
			// gives a player who is not an operator level 0.
			if (words[0].equals("login"))
				login(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 4);
			else if (words[0].isEmpty())
				return true;
			else if (current == null)
				out.println("[console] log in first: login NAME [LEVEL]");
			else
				play(line.trim(), words);
		} catch (RuntimeException e) {
			out.println("[error] " + e);
		}
		pump();
		Screen after = current == null ? null : current.client.f_91080_;
		if (current != was)
			return true;
		if (after != before)
			out.println(after == null ? "[screen] closed" : "[screen] " + after.m_96636_().getString());
		// A screen is drawn as soon as it opens, as the game draws every frame.
		if (after != null && after != before)
			onClient(current, () -> after.m_88315_(new GuiGraphics(), 0, 0, 0));
		return true;
	}

	private void login(String name, int permissionLevel) {
		if (connections.containsKey(name)) {
			current = connections.get(name);
			out.println("[console] playing as " + name);
			return;
		}
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
		player.permissionLevel = permissionLevel;
		Minecraft client = new Minecraft(out);
		client.f_91073_ = new ClientLevel();
		client.f_91074_ = new LocalPlayer(client, client.f_91073_, name);
		current = new Connection(player, client);
		player.connection = current;
		client.f_91074_.connection = current;
		connections.put(name, current);
		server.m_6846_().m_11314_().add(player);
		out.println(name + " joined the game");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private void play(String line, String[] words) {
		ServerPlayer player = current.player;
		ServerLevel level = server.m_129783_();
		switch (words[0].startsWith("/") ? "/" : words[0]) {
			case "/" -> server.m_129892_().m_230957_(player.m_20203_(), line);
			case "tp" -> {
				player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				// The game would send the new position to the client in a packet; here the client
				// player takes the server player's values in the same step.
				current.client.f_91074_.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
			}
			case "give" -> {
				ItemStack stack = new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
				out.println("[console] gave " + stack);
				player.m_150109_().m_36054_(stack);
			}
			case "inv" -> {
				List<ItemStack> items = current.client.f_91074_.m_150109_().f_35974_;
				for (int i = 0; i < items.size(); i++)
					if (!items.get(i).m_41619_())
						out.println("  slot " + i + ": " + items.get(i));
			}
			case "place" -> {
				BlockPos pos = pos(words, 2);
				BlockState old = level.m_8055_(pos);
				Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[1]));
				if (block == null)
					throw new IllegalArgumentException("unknown block " + words[1]);
				level.m_7731_(pos, block.m_49966_(), 3);
				if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, player))) {
					level.m_7731_(pos, old, 3);
					out.println("[console] placing was cancelled");
				} else
					out.println("[console] placed " + block + " at " + pos);
			}
			case "break" -> {
				BlockPos pos = pos(words, 1);
				BlockState state = level.m_8055_(pos);
				if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, player)))
					out.println("[console] breaking was cancelled");
				else {
					level.m_7471_(pos, false);
					out.println("[console] broke " + state.m_60734_() + " at " + pos);
				}
			}
			case "use" -> {
				BlockPos pos = pos(words, 1);
				level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
			}
			case "slot" -> {
				Slot slot = player.f_36096_.f_38839_.get(Integer.parseInt(words[1]));
				Item item = item(words[2]);
				if (slot.m_6657_() && slot.m_7993_().m_41720_() != item)
					throw new IllegalArgumentException("slot " + words[1] + " holds " + slot.m_7993_());
				// Unlike the game, where a menu slot fills through clicks the server handles, this
				// verb writes the slot's stack itself, adding the moved items to any it held.
				int moved = player.m_150109_().m_36022_(stack -> stack.m_41720_() == item, words.length > 3 ? Integer.parseInt(words[3]) : 1, player.f_36095_.m_39730_());
				slot.m_5852_(new ItemStack(item, slot.m_7993_().m_41613_() + moved));
				out.println("[console] moved " + moved + " " + item + " into slot " + words[1]);
			}
			case "tick" -> {
				int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				for (int i = 0; i < ticks; i++) {
					// The game ticks the server by itself; here time passes only on this verb,
					// each step followed by a pump and a call on every client's open screen.
					server.m_5705_();
					pump();
					for (Connection connection : connections.values())
						onClient(connection, () -> {
							if (connection.client.f_91080_ != null)
								connection.client.f_91080_.m_86600_();
						});
				}
			}
			case "key", "screen", "click", "type", "close" -> onClient(current, () -> playClient(line, words));
			default -> out.println("[console] " + USAGE);
		}
	}

	private void playClient(String line, String[] words) {
		Minecraft client = current.client;
		Screen screen = client.f_91080_;
		if (words[0].equals("key")) {
			KeyMapping key = Minecraft.KEY_MAPPINGS.stream().filter(k -> k.m_90860_().equals(words[1]) || k.m_90860_().endsWith("." + words[1])).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("unknown key " + words[1] + "; keys: " + Minecraft.KEY_MAPPINGS.stream().map(KeyMapping::m_90860_).toList()));
			key.m_7249_(true);
			key.m_7249_(false);
		} else if (screen == null)
			out.println("[console] no screen is open");
		else if (words[0].equals("screen"))
			print(screen);
		else if (words[0].equals("click")) {
			Button button = widget(screen, Button.class, words[1]);
			if (!button.m_6375_(button.m_252754_(), button.m_252907_(), 0))
				out.println("[console] that button cannot be pressed now");
		} else if (words[0].equals("type")) {
			EditBox box = widget(screen, EditBox.class, words[1]);
			box.m_93692_(true);
			for (char c : (line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : "").toCharArray())
				box.m_5534_(c, 0);
		} else
			screen.m_7933_(256, 0, 0);
	}

	private void print(Screen screen) {
		GuiGraphics graphics = new GuiGraphics();
		screen.m_88315_(graphics, 0, 0, 0);
		out.println("[screen] " + screen.m_96636_().getString());
		for (GuiGraphics.DrawnText text : graphics.texts())
			out.println("  text \"" + text.text() + "\" at " + text.x() + "," + text.y());
		List<Button> buttons = widgets(screen, Button.class);
		for (int i = 0; i < buttons.size(); i++)
			out.println("  button " + i + ": " + buttons.get(i).m_6035_().getString() + (buttons.get(i).f_93624_ ? "" : " (hidden)") + (buttons.get(i).f_93623_ ? "" : " (inactive)"));
		List<EditBox> boxes = widgets(screen, EditBox.class);
		for (int i = 0; i < boxes.size(); i++)
			out.println("  edit " + i + ": \"" + boxes.get(i).m_94155_() + "\" (" + boxes.get(i).m_6035_().getString() + ")");
		if (screen instanceof AbstractContainerScreen<?> containerScreen) {
			List<Slot> slots = containerScreen.m_6262_().f_38839_;
			for (int i = 0; i < slots.size(); i++)
				out.println("  slot " + i + ": " + slots.get(i).m_7993_());
		}
	}

	private static <T> List<T> widgets(Screen screen, Class<T> type) {
		return screen.m_6702_().stream().filter(type::isInstance).map(type::cast).toList();
	}

	private static <T> T widget(Screen screen, Class<T> type, String index) {
		List<T> widgets = widgets(screen, type);
		int i = Integer.parseInt(index);
		if (i < 0 || i >= widgets.size())
			throw new IllegalArgumentException("no " + (type == Button.class ? "button " : "edit box ") + i + " on this screen");
		return widgets.get(i);
	}

	private static Item item(String id) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + id);
		return item;
	}

	private static BlockPos pos(String[] words, int from) {
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/**
	 * The game runs client and server on separate threads; here both share one thread, so the side
	 * flag and the current client are switched before the work, and the side is put back after.
	 */
	private static void onClient(Connection connection, Runnable work) {
		LogicalSide before = EffectiveSide.set(LogicalSide.CLIENT);
		Minecraft.setInstance(connection.client);
		try {
			work.run();
		} finally {
			EffectiveSide.set(before);
		}
	}

	/** Handles waiting packets until none are left, copying server inventories to the clients in between. */
	private void pump() {
		boolean any = true;
		while (any) {
			any = false;
			for (Connection connection : connections.values())
				any |= connection.handleServerbound();
			for (Connection connection : connections.values())
				copyToClient(connection);
			for (Connection connection : connections.values())
				any |= connection.handleClientbound();
		}
	}

	/**
	 * The game sends inventory and menu contents in packets; here copies of the server's stacks
	 * are written straight into the client's, and the open menu only when both menus agree on
	 * f_38840_ and slot count.
	 */
	private static void copyToClient(Connection connection) {
		LocalPlayer clientPlayer = connection.client.f_91074_;
		List<ItemStack> items = connection.player.m_150109_().f_35974_;
		for (int i = 0; i < items.size(); i++)
			clientPlayer.m_150109_().f_35974_.set(i, items.get(i).m_41777_());
		AbstractContainerMenu serverMenu = connection.player.f_36096_;
		AbstractContainerMenu clientMenu = clientPlayer.f_36096_;
		if (serverMenu.f_38840_ == clientMenu.f_38840_ && serverMenu.f_38839_.size() == clientMenu.f_38839_.size())
			for (int i = 0; i < serverMenu.f_38839_.size(); i++)
				clientMenu.f_38839_.get(i).m_5852_(serverMenu.f_38839_.get(i).m_7993_().m_41777_());
	}
}
