// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	/**
	 * Never cleared here; Forge drops a level's fake players when that level unloads.
	 */
	private static final Map<ServerLevel, FakePlayer> PLAYERS = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return PLAYERS.computeIfAbsent(level, l -> new FakePlayer(l, "[Minecraft]"));
	}
}
