/*
 * Draws a 176 by 166 textured panel with fixed labels, three values computed for the viewing
 * player, and four buttons. StonebreakprocProcedure, WoodbreakprocProcedure and
 * OrebreakprocProcedure each take the player and return the text placed beside the matching label,
 * and all three are called again each time the labels are drawn. Each button sends a
 * BlocbreakmoneyButtonMessage with its index (0 to 3) and the container's x, y, z to the server,
 * and also calls handleButtonAction locally with the same values. Rendering, the key 256 handling
 * and guistate sharing follow the same steps as AjouterargentguiScreen.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.BlocbreakmoneyButtonMessage;
import net.mcreator.promptium_money.procedures.OrebreakprocProcedure;
import net.mcreator.promptium_money.procedures.StonebreakprocProcedure;
import net.mcreator.promptium_money.procedures.WoodbreakprocProcedure;
import net.mcreator.promptium_money.world.inventory.BlocbreakmoneyMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlocbreakmoneyScreen extends AbstractContainerScreen<BlocbreakmoneyMenu> {
	/**
	 * Shared static map from BlocbreakmoneyMenu; entries written in m_7856_ can be read through
	 * the menu class.
	 */
	private final static HashMap<String, Object> guistate = BlocbreakmoneyMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_100_1;
	Button button_100_2;
	Button button_100_5;
	Button button_retour;

	public BlocbreakmoneyScreen(BlocbreakmoneyMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This is also the size m_7286_ draws and the texture size it assumes, so the image must
		// be 176 by 166 to show unscaled.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/blocbreakmoney.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Checked before super, so key 256 calls m_6915_ and returns true instead of reaching
		// super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label y offsets 18, 61 and 106 mark three rows; the procedure results and the
		// buttons at y 27, 70 and 133 below fall in those rows.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_nombre_de_pierre_casse_varsto"),
				6, 18, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_nombre_de_bois_casse_varwoodb"),
				6, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.promptium_money.blocbreakmoney.label_nombre_de_minerais_casse_varo"), 6, 106, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_emeraude_netherite"), 6, 115,
				-13421773, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_diamant_or_fer"), 7, 123, -13421773,
				false);
		// These three labels sit under each row title at x 15, one per row in the same
		// top-to-bottom order.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_1_001"), 15, 30, -65536, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_1_002"), 15, 75, -65536, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.blocbreakmoney.label_1_005"), 15, 138, -65536, false);
		// Each result is drawn as returned and recomputed on every call, starting to the right of
		// its row label at x 70 or 65.
		guiGraphics.m_280056_(this.f_96547_, StonebreakprocProcedure.execute(entity), 70, 18, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, WoodbreakprocProcedure.execute(entity), 65, 61, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, OrebreakprocProcedure.execute(entity), 65, 106, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Indices 0, 1 and 2 go to the three row buttons from top to bottom, so the meaning the
		// message handler gives each index must stay in step with this row order.
		this.button_100_1 = Button.m_253074_(Component.m_237115_("gui.promptium_money.blocbreakmoney.button_100_1"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new BlocbreakmoneyButtonMessage(0, x, y, z));
			BlocbreakmoneyButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 95, this.f_97736_ + 27, 65, 20).m_253136_();
		guistate.put("button:button_100_1", this.button_100_1);
		this.m_142416_(this.button_100_1);
		this.button_100_2 = Button.m_253074_(Component.m_237115_("gui.promptium_money.blocbreakmoney.button_100_2"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new BlocbreakmoneyButtonMessage(1, x, y, z));
			BlocbreakmoneyButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 95, this.f_97736_ + 70, 65, 20).m_253136_();
		guistate.put("button:button_100_2", this.button_100_2);
		this.m_142416_(this.button_100_2);
		this.button_100_5 = Button.m_253074_(Component.m_237115_("gui.promptium_money.blocbreakmoney.button_100_5"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new BlocbreakmoneyButtonMessage(2, x, y, z));
			BlocbreakmoneyButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 133, 65, 20).m_253136_();
		guistate.put("button:button_100_5", this.button_100_5);
		this.m_142416_(this.button_100_5);
		// Created last and given index 3 even though it sits at the panel's top-left; its offset
		// of -1, -3 places it slightly outside the panel edge.
		this.button_retour = Button.m_253074_(Component.m_237115_("gui.promptium_money.blocbreakmoney.button_retour"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new BlocbreakmoneyButtonMessage(3, x, y, z));
			BlocbreakmoneyButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ - 1, this.f_97736_ - 3, 55, 20).m_253136_();
		// The key follows the same "button:" plus field name pattern as the other three entries.
		guistate.put("button:button_retour", this.button_retour);
		this.m_142416_(this.button_retour);
	}
}
