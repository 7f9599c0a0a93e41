// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public Component m_96636_() {
		return f_96539_;
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_169413_();
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_6574_(Minecraft minecraft, int width, int height) {
		m_6575_(minecraft, width, height);
	}

	protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T widget) {
		children.add(widget);
		return widget;
	}

	protected void m_169413_() {
		renderables.clear();
		children.clear();
	}

	public List<GuiEventListener> m_6702_() {
		return children;
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : List.copyOf(renderables))
			renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/**
	 * Minecraft's version fills the background behind the screen; this stub does nothing.
	 */
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/** Escape closes the screen; other keys go to the focused widget. */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Unlike Minecraft, escape here closes the screen without asking shouldCloseOnEsc, and tab
		// and arrow keys move no focus.
		if (keyCode == 256) {
			m_7379_();
			return true;
		}
		for (GuiEventListener child : children)
			if (child.m_93696_() && child.m_7933_(keyCode, scanCode, modifiers))
				return true;
		return false;
	}

	public void m_86600_() {
	}

	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	public void m_7861_() {
	}
}
