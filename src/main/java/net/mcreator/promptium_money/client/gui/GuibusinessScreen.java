/*
 * Shows the business menu as a fixed 324 by 196 panel with four translated text lines and a column
 * of eight category buttons plus a next-page button. Init builds each button, stores it in the
 * static guistate map under a "button:" key shared with GuibusinessMenu, and adds it to the
 * screen. Only the farming and mining buttons act on a click: each sends a
 * GuibusinessButtonMessage to the server with id 0 or 1 and the block position, and neither runs a
 * local handler. The remaining buttons have empty click handlers.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.GuibusinessButtonMessage;
import net.mcreator.promptium_money.world.inventory.GuibusinessMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GuibusinessScreen extends AbstractContainerScreen<GuibusinessMenu> {
	/**
	 * Static map taken from GuibusinessMenu, so every instance of this screen and the menu read
	 * and write the same entries.
	 */
	private final static HashMap<String, Object> guistate = GuibusinessMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_farming;
	Button button_mining;
	Button button_crafting;
	Button button_stock_exchange;
	Button button_crypto;
	Button button_casino;
	Button button_bank;
	Button button_oil_business;
	Button button_next_page;



	public GuibusinessScreen(GuibusinessMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size; also used as the texture size in the background draw, so the image is drawn
		// unscaled.
		this.f_97726_ = 324;
		this.f_97727_ = 196;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/guibusiness.png");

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
		// Overlay drawn one pixel left of the panel origin at the full panel size, on top of the
		// screen's own texture.
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/gui_business.png"), this.f_97735_ + -1, this.f_97736_ + 0, 0, 0, 324, 196, 324, 196);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the screen through the client player and reports the key as handled;
		// every other key goes to the base class.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each line is a translation key drawn in opaque black, the ARGB value -16777216 being
		// 0xFF000000; the three description lines sit at x 100 with y stepping by 10 from 20 to
		// 40.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.guibusiness.label_business_menu"), 127, 4, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.guibusiness.label_here_you_can_create_your_busines"), 100, 20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.guibusiness.label_you_can_have_multiple_businesses"), 100, 30, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.guibusiness.label_one_per_type_of_business"), 100, 40, -16777216, false);
	}

	@Override
	public void m_7856_() {
		// Init can run more than once for the same screen; each run replaces the button fields and
		// the guistate entries with new buttons.
		super.m_7856_();
		// Id 0 and the mining button's id 1 match the ids FarmingGUIScreen uses for the same
		// buttons, but here they go in a GuibusinessButtonMessage built without a text argument.
		button_farming = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_farming"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new GuibusinessButtonMessage(0, x, y, z));

		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 20, 61, 20).m_253136_();
		guistate.put("button:button_farming", button_farming);
		this.m_142416_(button_farming);
		button_mining = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_mining"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new GuibusinessButtonMessage(1, x, y, z));

		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 39, 56, 20).m_253136_();
		guistate.put("button:button_mining", button_mining);
		this.m_142416_(button_mining);
		// From crafting onward the handlers are empty; the buttons keep the same positions as in
		// FarmingGUIScreen, y stepping by 19 from 20 to 153, with next page at 174.
		button_crafting = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_crafting"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 58, 67, 20).m_253136_();
		guistate.put("button:button_crafting", button_crafting);
		this.m_142416_(button_crafting);
		button_stock_exchange = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_stock_exchange"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 77, 93, 20).m_253136_();
		guistate.put("button:button_stock_exchange", button_stock_exchange);
		this.m_142416_(button_stock_exchange);
		button_crypto = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_crypto"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 96, 56, 20).m_253136_();
		guistate.put("button:button_crypto", button_crypto);
		this.m_142416_(button_crypto);
		button_casino = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_casino"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 115, 56, 20).m_253136_();
		guistate.put("button:button_casino", button_casino);
		this.m_142416_(button_casino);
		button_bank = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_bank"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 134, 46, 20).m_253136_();
		guistate.put("button:button_bank", button_bank);
		this.m_142416_(button_bank);
		button_oil_business = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_oil_business"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 153, 87, 20).m_253136_();
		guistate.put("button:button_oil_business", button_oil_business);
		this.m_142416_(button_oil_business);


		button_next_page = Button.m_253074_(Component.m_237115_("gui.promptium_money.guibusiness.button_next_page"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 174, 66, 20).m_253136_();
		guistate.put("button:button_next_page", button_next_page);
		this.m_142416_(button_next_page);



	}
}
