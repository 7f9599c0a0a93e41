// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	public abstract CompoundTag m_7176_(CompoundTag tag);

	/** Marks the data to be saved; the world is not written to disk here, so nothing follows. */
	public void m_77762_() {
	}
}
