// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public Connection connection;
	public int permissionLevel;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	/** Chat reaches the person at once: the console prints it. */
	@Override
	public void m_5661_(Component message, boolean actionBar) {
		// actionBar is ignored; Minecraft sends it to the action bar instead of chat.
		server.out.println("[chat " + m_6302_() + "] " + message.getString());
	}

	@Override
	public void m_213846_(Component message) {
		m_5661_(message, false);
	}

	@Override
	protected int m_8088_() {
		return permissionLevel;
	}

	public int m_9217_() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	/** Closes the open menu on the server only. */
	public void m_9230_() {
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	@Override
	public void m_6915_() {
		connection.sendToClient(() -> connection.client.f_91074_.clientSideCloseContainer());
		m_9230_();
	}
}
