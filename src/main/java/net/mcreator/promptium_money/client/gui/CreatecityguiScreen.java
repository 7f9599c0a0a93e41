/*
 * Screen for CreatecityguiMenu whose widgets, one text field and three buttons, are built in the
 * init method. Each button sends a CreatecityguiButtonMessage with its index 0, 1 or 2 and the
 * block coordinates copied from the menu, and only index 0 carries the field's text. Every widget
 * is also stored in the menu's static guistate map under a text: or button: key, so any code
 * reading that map sees this screen's widgets. Keys go to the field whenever it has focus.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CreatecityguiButtonMessage;
import net.mcreator.promptium_money.world.inventory.CreatecityguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * City screen for a player who is not a mayor: a name field with a create button, and the ways
 * into the cities list and the player's own chunks. Each button only sends its index to the
 * server.
 */
public class CreatecityguiScreen extends AbstractContainerScreen<CreatecityguiMenu> {
	/**
	 * Static map shared with the menu class; each init replaces the same keys, so it holds the
	 * widgets of the most recently initialized screen.
	 */
	private final static HashMap<String, Object> guistate = CreatecityguiMenu.guistate;
	/**
	 * Copied from the menu once, at construction, and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	EditBox city_name;
	Button button_create;
	Button button_cities_list;
	Button button_my_chunks;

	public CreatecityguiScreen(CreatecityguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// A 75-pixel panel fits the layout: the field runs from y 18 to 36, and the lower buttons
		// from y 45 to 65, leaving a 10-pixel bottom margin.
		this.f_97727_ = 75;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/createcitygui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The field is drawn by this method itself, after the inherited drawing, so it appears on
		// top of the background.
		this.city_name.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape is checked before the focus test, so it closes the screen even while the name
		// field is being typed in.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the name field has focus, every key except Escape goes to it, so typed letters do
		// not reach the container screen.
		if (city_name.m_93696_())
			return city_name.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title starts at x 7, aligned with the left edge of the name field below it.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.createcitygui.label_create_a_city"), 7, 5, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Field is 118 wide from x 7, ending at 125, which leaves a 3-pixel gap before the create
		// button at x 128 (41 wide, ending at 169); all positions are offsets from the panel's
		// left and top.
		this.city_name = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 18, 118, 18, Component.m_237115_("gui.promptium_money.createcitygui.city_name"));
		guistate.put("text:city_name", city_name);
		this.m_7787_(this.city_name);
		// The field's text is read when the button is clicked, not when the button is built, so it
		// sends whatever was typed last.
		button_create = Button.m_253074_(Component.m_237115_("gui.promptium_money.createcitygui.button_create"), e -> {
			// The name travels in the message; the server trims it and refuses an empty one.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CreatecityguiButtonMessage(0, x, y, z, city_name.m_94155_()));
		}).m_252987_(this.f_97735_ + 128, this.f_97736_ + 17, 41, 20).m_253136_();
		guistate.put("button:button_create", button_create);
		this.m_142416_(button_create);
		button_cities_list = Button.m_253074_(Component.m_237115_("gui.promptium_money.createcitygui.button_cities_list"), e -> {
			// Index 1 sends an empty name; the field's contents are ignored for this button.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CreatecityguiButtonMessage(1, x, y, z, ""));
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 45, 78, 20).m_253136_();
		guistate.put("button:button_cities_list", button_cities_list);
		this.m_142416_(button_cities_list);
		// Index 2 also sends an empty name. The two lower buttons are 78 wide at x 7 and x 91,
		// with a 6-pixel gap between them, and end at 169, flush with the create button.
		button_my_chunks = Button.m_253074_(Component.m_237115_("gui.promptium_money.createcitygui.button_my_chunks"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CreatecityguiButtonMessage(2, x, y, z, ""));
		}).m_252987_(this.f_97735_ + 91, this.f_97736_ + 45, 78, 20).m_253136_();
		guistate.put("button:button_my_chunks", button_my_chunks);
		this.m_142416_(button_my_chunks);
	}
}
