// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

/** The side whose work is running: the host runs client and server work in turn on one thread and sets it. */
public class EffectiveSide {
	private static LogicalSide side = LogicalSide.SERVER;

	/**
	 * Forge reads the side from the current thread instead.
	 */
	public static LogicalSide get() {
		return side;
	}

	public static LogicalSide set(LogicalSide now) {
		LogicalSide before = side;
		side = now;
		return before;
	}
}
