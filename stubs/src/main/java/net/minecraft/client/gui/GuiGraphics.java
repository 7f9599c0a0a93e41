// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/** Draws nothing: it records each text drawn, with its place on the screen. */
public class GuiGraphics {
	public record DrawnText(String text, int x, int y) {
	}

	private final List<DrawnText> texts = new ArrayList<>();
	private int offsetX;
	private int offsetY;

	public List<DrawnText> texts() {
		return texts;
	}

	/** Moves what is drawn next, as the pose stack does for labels drawn inside a panel. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		texts.add(new DrawnText(text, x + offsetX, y + offsetY));
		return x + font.m_92895_(text);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	/**
	 * Unlike Minecraft, lines start exactly at x, y, with no tooltip offset or box.
	 */
	public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
		for (int i = 0; i < lines.size(); i++)
			m_280056_(font, lines.get(i).getString(), x, y + i * font.f_92710_, -1, false);
	}
}
