// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.util.thread.EffectiveSide;

/**
 * The link between one server player and that person's client. Packets wait in a queue each way
 * until the host handles them, on the receiving side.
 */
public class Connection {
	public final ServerPlayer player;
	public final Minecraft client;
	private final Deque<Runnable> toServer = new ArrayDeque<>();
	private final Deque<Runnable> toClient = new ArrayDeque<>();

	public Connection(ServerPlayer player, Minecraft client) {
		this.player = player;
		this.client = client;
	}

	public void sendToServer(Runnable packet) {
		toServer.add(packet);
	}

	public void sendToClient(Runnable packet) {
		toClient.add(packet);
	}

	/** Handles the packets that reached the server; returns whether there were any. */
	public boolean handleServerbound() {
		boolean any = !toServer.isEmpty();
		LogicalSide before = EffectiveSide.set(LogicalSide.SERVER);
		try {
			while (!toServer.isEmpty())
				toServer.poll().run();
		} finally {
			EffectiveSide.set(before);
		}
		return any;
	}

	/** Handles the packets that reached the client; returns whether there were any. */
	public boolean handleClientbound() {
		boolean any = !toClient.isEmpty();
		LogicalSide before = EffectiveSide.set(LogicalSide.CLIENT);
		Minecraft.setInstance(client);
		try {
			while (!toClient.isEmpty())
				toClient.poll().run();
		} finally {
			EffectiveSide.set(before);
		}
		return any;
	}
}
