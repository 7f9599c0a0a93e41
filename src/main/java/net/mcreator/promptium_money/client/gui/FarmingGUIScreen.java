/*
 * Builds the farming business screen: a fixed 324 by 196 panel with a name field, a column of
 * category buttons, a create button and a join button. Init creates the text box and every button,
 * stores each one in the static guistate map under a "text:" or "button:" key shared with
 * FarmingGUIMenu, and adds it to the screen. Clicks become FarmingGUIButtonMessage packets
 * carrying a numeric id, the block position and a text argument; the farming, mining and join-list
 * buttons also call handleButtonAction locally with the same arguments. The typed name survives a
 * resize because the resize override reads it before the base call rebuilds the widgets and writes
 * it back afterwards.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.FarmingGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.FarmingGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FarmingGUIScreen extends AbstractContainerScreen<FarmingGUIMenu> {
	/**
	 * Static map taken from FarmingGUIMenu, so every instance of this screen and the menu share
	 * the same entries; each init run overwrites the keys it puts.
	 */
	private final static HashMap<String, Object> guistate = FarmingGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Created anew by init; the render, key, tick and resize overrides all dereference it, so none
	 * of them may run before init has.
	 */
	EditBox createfarmingbusinessname;
	Button button_farming;
	Button button_mining;
	Button button_crafting;
	Button button_casino;
	Button button_stock_exchange;
	Button button_crypto;
	Button button_oil_business;
	Button button_bank;
	Button button_next_page;
	Button button_validate_the_name;

	Button button_farming_list;

	public FarmingGUIScreen(FarmingGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size; the background draw passes these values as both drawn size and texture size,
		// so the image is drawn unscaled.
		this.f_97726_ = 324;
		this.f_97727_ = 196;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/farming_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn here by an explicit call after the base render; init registers the box with
		// m_7787_, unlike the buttons, which go through m_142416_.
		this.createfarmingbusinessname.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Second texture drawn at the same origin and size as the first, so wherever it is opaque
		// it covers the screen-specific texture.
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/gui_business.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 324, 196, 324, 196);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes the screen through the client player before the text box is
		// consulted, so the name field never receives that key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// When m_93696_ is true on the box, the box alone handles the key and its result is
		// returned, so the base class never sees keys typed while this holds.
		if (createfarmingbusinessname.m_93696_())
			return createfarmingbusinessname.m_7933_(key, b, c);

		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The text box gets its own per-tick call after the base tick; without it the box is not
		// ticked at all.
		createfarmingbusinessname.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The base call reruns init, which replaces createfarmingbusinessname with a new empty
		// box; reading the value first and writing it back afterwards keeps what the player typed.
		String createfarmingbusinessnameValue = createfarmingbusinessname.m_94155_();
		super.m_6574_(minecraft, width, height);
		createfarmingbusinessname.m_94144_(createfarmingbusinessnameValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.farming_gui.label_business_menu"), 127, 4, -16777216, false);

		// This raw English text is passed where a translation key is expected, so it shows as
		// written unless a language file defines that key.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Create a farming business"), 103, 21, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// After the base handling in both overrides, the hint is set to the translated field label
		// when the text is empty and cleared otherwise, so the hint only appears on an empty box.
		this.createfarmingbusinessname = new EditBox(this.f_96547_, this.f_97735_ + 103, this.f_97736_ + 31, 118, 18, Component.m_237115_("gui.promptium_money.farming_gui.createfarmingbusinessname")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.promptium_money.farming_gui.createfarmingbusinessname").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.promptium_money.farming_gui.createfarmingbusinessname").getString());
				else
					m_94167_(null);
			}
		};
		// Set here as well because the box starts empty before either override has run.
		createfarmingbusinessname.m_94167_(Component.m_237115_("gui.promptium_money.farming_gui.createfarmingbusinessname").getString());
		createfarmingbusinessname.m_94199_(20);
		// Stored so the validate button's handler can read the box back out of guistate when
		// clicked.
		guistate.put("text:createfarmingbusinessname", createfarmingbusinessname);
		this.m_7787_(this.createfarmingbusinessname);
		// Id 0 with an empty text argument goes both to the server and through the local
		// handleButtonAction; mining below does the same with id 1.
		button_farming = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_farming"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingGUIButtonMessage(0, x, y, z, ""));
			FarmingGUIButtonMessage.handleButtonAction(entity, 0, x, y, z, "");
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 20, 61, 20).m_253136_();
		guistate.put("button:button_farming", button_farming);
		this.m_142416_(button_farming);

		button_mining = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_mining"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingGUIButtonMessage(1, x, y, z, ""));
			FarmingGUIButtonMessage.handleButtonAction(entity, 1, x, y, z, "");
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 39, 56, 20).m_253136_();
		guistate.put("button:button_mining", button_mining);
		this.m_142416_(button_mining);
		// From crafting through next page the click handlers are empty, so those buttons send
		// nothing.
		button_crafting = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_crafting"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 58, 67, 20).m_253136_();
		guistate.put("button:button_crafting", button_crafting);
		this.m_142416_(button_crafting);
		button_casino = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_casino"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 115, 56, 20).m_253136_();
		guistate.put("button:button_casino", button_casino);
		this.m_142416_(button_casino);
		button_stock_exchange = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_stock_exchange"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 77, 93, 20).m_253136_();
		guistate.put("button:button_stock_exchange", button_stock_exchange);
		this.m_142416_(button_stock_exchange);
		button_crypto = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_crypto"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 96, 56, 20).m_253136_();
		guistate.put("button:button_crypto", button_crypto);
		this.m_142416_(button_crypto);
		button_oil_business = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_oil_business"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 153, 87, 20).m_253136_();
		guistate.put("button:button_oil_business", button_oil_business);
		this.m_142416_(button_oil_business);
		button_bank = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_bank"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 134, 46, 20).m_253136_();
		guistate.put("button:button_bank", button_bank);
		this.m_142416_(button_bank);
		button_next_page = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_next_page"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 174, 66, 20).m_253136_();
		guistate.put("button:button_next_page", button_next_page);
		this.m_142416_(button_next_page);
		// Id 9 carries the name read back from guistate and trimmed, e.g. "  Farm " is sent as
		// "Farm"; if the key is absent an empty string is sent. It is only sent to the server,
		// with no local handleButtonAction call.
		button_validate_the_name = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_gui.button_validate_the_name"), e -> {
			// Récupérer le nom de l'entreprise à partir du champ guistate
			String businessName = guistate.containsKey("text:createfarmingbusinessname")
					? ((EditBox) guistate.get("text:createfarmingbusinessname")).m_94155_().trim()
					: "";
			// Envoyer le message avec le nom
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingGUIButtonMessage(9, x, y, z, businessName));
		}).m_252987_(this.f_97735_ + 226, this.f_97736_ + 30, 92, 20).m_253136_();

		guistate.put("button:button_validate_the_name", button_validate_the_name);
		this.m_142416_(button_validate_the_name);
		// Id 10 with an empty text argument, sent to the server and mirrored locally like ids 0
		// and 1.
		button_farming_list = Button.m_253074_(Component.m_237115_("Join an existing farming business"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingGUIButtonMessage(10, x, y, z, ""));
			FarmingGUIButtonMessage.handleButtonAction(entity, 10, x, y, z, "");
		}).m_252987_(this.f_97735_ + 103, this.f_97736_ + 170, 180, 20).m_253136_();
		guistate.put("button:button_farming_list", button_farming_list);
		this.m_142416_(button_farming_list);
	}
}
