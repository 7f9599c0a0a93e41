// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	/** The type id written before each named tag. */
	byte m_7060_();

	void m_6434_(DataOutput output) throws IOException;
}
