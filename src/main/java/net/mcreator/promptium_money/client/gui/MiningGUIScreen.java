/*
 * Client-side screen that draws a two-layer 324 by 196 background, a text box for a mining
 * business name and a column of buttons, and turns clicks into MiningGUIButtonMessage packets
 * carrying a button id, the container's x, y, z and a string. m_7856_ builds every widget and must
 * run before rendering, ticking, key handling or m_6574_, since those all dereference
 * createMiningBusinessName. Each widget is also stored in the static guistate map shared with
 * MiningGUIMenu, and the name-validation button reads the box back out of that map.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.MiningGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.MiningGUIMenu;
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

/**
 * Same map object as MiningGUIMenu.guistate; because it is static, every instance of this screen
 * writes into it, and each m_7856_ call overwrites the entries under the same keys with the newly
 * built widgets.
 */
public class MiningGUIScreen extends AbstractContainerScreen<MiningGUIMenu> {private final static HashMap<String, Object> guistate = MiningGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ runs; the render, tick, key and m_6574_ overrides below use it without a
	 * null check.
	 */
	EditBox createMiningBusinessName;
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
	Button button_mining_list;

	/**
	 * x, y and z are copied from the menu and sent in every button packet; entity is passed to the
	 * local handleButtonAction calls.
	 */
	public MiningGUIScreen(MiningGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes serve as both drawn size and texture size when m_7286_ blits the main
		// texture, so it is drawn unscaled at 324 by 196.
		this.f_97726_ = 324;
		this.f_97727_ = 196;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/mining_gui.png");

	@Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn here explicitly after the superclass pass; in m_7856_ the box is registered
		// through m_7787_, while the buttons go through m_142416_.
		createMiningBusinessName.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Same origin and same 324 by 196 size, so gui_business.png is layered over the whole
		// first texture while blending is still enabled.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/gui_business.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 324, 196, 324, 196);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here, before the text box is consulted, and calls m_6915_ on
		// this.f_96541_.f_91074_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While m_93696_ reports true for the box, every other key goes only to the box and its
		// result is returned, so the superclass never receives it.
		if (createMiningBusinessName.m_93696_())
			return createMiningBusinessName.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		createMiningBusinessName.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// The text is saved before the superclass call and written back after it, so if that call
		// rebuilds widgets through m_7856_, which creates a new EditBox, the typed name carries
		// over to the new box.
		String createMiningBusinessNameValue = createMiningBusinessName.m_94155_();
		super.m_6574_(minecraft, width, height);
		createMiningBusinessName.m_94144_(createMiningBusinessNameValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.mining_gui.label_business_menu"), 127, 4, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Create a mining business"), 103, 21, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Anonymous subclass: after the superclass versions of m_94164_ and m_94192_ run, it
		// re-checks the text and sets the hint "Name of your business" only while the text is
		// empty, passing null to clear it otherwise; a call leaving "" shows the hint, one leaving
		// "A" clears it.
		createMiningBusinessName = new EditBox(this.f_96547_, this.f_97735_ + 103, this.f_97736_ + 31, 118, 18, Component.m_237115_("gui.promptium_money.mining_gui.createMiningBusinessName")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty()) {
					this.m_94167_(Component.m_237115_("Name of your business").getString());
				} else {
					this.m_94167_(null);
				}
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty()) {
					this.m_94167_(Component.m_237115_("Name of your business").getString());
				} else {
					this.m_94167_(null);
				}
			}
		};
		// Set once here because neither override has run yet on a freshly built box.
		createMiningBusinessName.m_94167_(Component.m_237115_("Name of your business").getString());
		createMiningBusinessName.m_94199_(20);
		guistate.put("text:createMiningBusinessName", createMiningBusinessName);
		this.m_7787_(this.createMiningBusinessName);
		button_farming = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_farming"), e -> {
			// Ids 0, 1 and 10 are each sent to the server and also handled directly on this side
			// through handleButtonAction, with an empty string.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningGUIButtonMessage(0, x, y, z, ""));
			MiningGUIButtonMessage.handleButtonAction(entity, 0, x, y, z, "");
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 20, 61, 20).m_253136_();
		guistate.put("button:button_farming", button_farming);
		this.m_142416_(button_farming);
		button_mining = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_mining"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningGUIButtonMessage(1, x, y, z, ""));
			MiningGUIButtonMessage.handleButtonAction(entity, 1, x, y, z, "");
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 39, 56, 20).m_253136_();
		guistate.put("button:button_mining", button_mining);
		this.m_142416_(button_mining);
		button_crafting = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_crafting"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 58, 67, 20).m_253136_();
		guistate.put("button:button_crafting", button_crafting);
		this.m_142416_(button_crafting);
		button_casino = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_casino"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 115, 56, 20).m_253136_();
		guistate.put("button:button_casino", button_casino);
		this.m_142416_(button_casino);
		button_stock_exchange = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_stock_exchange"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 77, 93, 20).m_253136_();
		guistate.put("button:button_stock_exchange", button_stock_exchange);
		this.m_142416_(button_stock_exchange);
		button_crypto = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_crypto"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 96, 56, 20).m_253136_();
		guistate.put("button:button_crypto", button_crypto);
		this.m_142416_(button_crypto);
		button_oil_business = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_oil_business"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 153, 87, 20).m_253136_();
		guistate.put("button:button_oil_business", button_oil_business);
		this.m_142416_(button_oil_business);
		button_bank = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_bank"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 134, 46, 20).m_253136_();
		guistate.put("button:button_bank", button_bank);
		this.m_142416_(button_bank);
		button_next_page = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_next_page"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 174, 66, 20).m_253136_();
		guistate.put("button:button_next_page", button_next_page);
		this.m_142416_(button_next_page);
		button_validate_the_name = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_gui.button_validate_the_name"), e -> {
			// Reads the box through guistate rather than the field and trims surrounding
			// whitespace, so "  Iron Co  " is sent as "Iron Co"; if the key is absent the name is
			// an empty string. Id 9 is only sent to the server, with no local handleButtonAction
			// call.
			String businessName = guistate.containsKey("text:createMiningBusinessName") ? ((EditBox) guistate.get("text:createMiningBusinessName")).m_94155_().trim() : "";
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningGUIButtonMessage(9, x, y, z, businessName));
		}).m_252987_(this.f_97735_ + 226, this.f_97736_ + 30, 92, 20).m_253136_();
		guistate.put("button:button_validate_the_name", button_validate_the_name);
		this.m_142416_(button_validate_the_name);
		button_mining_list = Button.m_253074_(Component.m_237115_("Join an existing mining business"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningGUIButtonMessage(10, x, y, z, ""));
			MiningGUIButtonMessage.handleButtonAction(entity, 10, x, y, z, "");
		}).m_252987_(this.f_97735_ + 103, this.f_97736_ + 170, 180, 20).m_253136_();
		guistate.put("button:button_mining_list", button_mining_list);
		this.m_142416_(button_mining_list);
	}
}
