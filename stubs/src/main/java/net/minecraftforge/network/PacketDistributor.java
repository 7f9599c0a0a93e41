// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_());
	private final Function<T, List<ServerPlayer>> players;

	private PacketDistributor(Function<T, List<ServerPlayer>> players) {
		this.players = players;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(players.apply(input.get()));
	}

	public PacketTarget noArg() {
		return new PacketTarget(players.apply(null));
	}

	/**
	 * Forge's target wraps a packet sender; this one only lists the receiving players.
	 */
	public record PacketTarget(List<ServerPlayer> players) {
	}
}
