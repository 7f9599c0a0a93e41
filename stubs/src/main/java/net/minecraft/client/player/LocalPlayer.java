// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;
	public Connection connection;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		// Prints and ignores actionBar; Minecraft shows chat or the action bar.
		minecraft.out.println("[chat " + m_6302_() + "] " + message.getString());
	}

	/** Tells the server, then closes on this side. */
	@Override
	public void m_6915_() {
		connection.sendToServer(() -> connection.player.m_9230_());
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
