// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** One person's client. Every logged-in player has one; getInstance answers the one the host runs now. */
public class Minecraft {
	/** The key mappings registered at startup, shared by every client. */
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static Minecraft instance;
	public final PrintStream out;
	public final Font f_91062_ = new Font();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;

	public Minecraft(PrintStream out) {
		this.out = out;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public static void setInstance(Minecraft client) {
		instance = client;
	}

	/** Opens a screen (null closes), laid out on a 427 by 240 window. */
	public void m_91152_(Screen screen) {
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	/** Runs the task on the client thread, which is the one running now. */
	public void execute(Runnable task) {
		task.run();
	}
}
