// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the world: it holds no blocks of the server's and its clock stays still. */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	@Override
	public long m_46467_() {
		// Fixed here; Minecraft's client level follows the server's time.
		return 0;
	}

	@Override
	public long m_46468_() {
		return 0;
	}
}
