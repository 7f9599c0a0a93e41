// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui;

/** Every character is 6 pixels wide. */
public class Font {
	public final int f_92710_ = 9;

	public int m_92895_(String text) {
		return text.length() * 6;
	}
}
