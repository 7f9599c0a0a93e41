// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	private int x;
	private int y;
	private final int width;
	private Component message;
	private boolean focused;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.message = message;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public void m_252865_(int x) {
		this.x = x;
	}

	public void m_253211_(int y) {
		this.y = y;
	}

	public void m_264152_(int x, int y) {
		m_252865_(x);
		m_253211_(y);
	}

	public int m_5711_() {
		return width;
	}

	public Component m_6035_() {
		return message;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	/** A click on the widget: does nothing unless it is active and visible. */
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Unlike Minecraft, which also needs a valid mouse button and a point inside the widget,
		// this stub fires on any click at any position and plays no sound.
		if (!f_93623_ || !f_93624_)
			return false;
		m_5716_(mouseX, mouseY);
		return true;
	}

	public void m_5716_(double mouseX, double mouseY) {
	}
}
