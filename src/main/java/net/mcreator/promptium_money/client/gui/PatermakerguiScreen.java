/*
 * Client-side container screen for PatermakerguiMenu that only draws: a 200 by 200 background with
 * two overlay images, one label and whatever the superclass renders; it adds no widgets and sends
 * no packets.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.world.inventory.PatermakerguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PatermakerguiScreen extends AbstractContainerScreen<PatermakerguiMenu> {private final static HashMap<String, Object> guistate = PatermakerguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public PatermakerguiScreen(PatermakerguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Used as both drawn size and texture size in m_7286_, so the main texture is drawn
		// unscaled.
		this.f_97726_ = 200;
		this.f_97727_ = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/patermakergui.png");

	@Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Overlays are placed relative to the screen origin: a 36 by 36 image at offset (99, 33)
		// and an 18 by 18 image at (54, 42), each drawn at its full texture size.
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/fleche.png"), this.f_97735_ + 99, this.f_97736_ + 33, 0, 0, 36, 36, 36, 36);
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/plus.png"), this.f_97735_ + 54, this.f_97736_ + 42, 0, 0, 18, 18, 18, 18);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here and calls m_6915_ on this.f_96541_.f_91074_; all other
		// keys fall through to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.patermakergui.label_patern_maker"), 69, 7, -12829636, false);
	}

	@Override
	public void m_7856_() {
		// Builds no widgets of its own; only the superclass setup runs.
		super.m_7856_();
	}
}
