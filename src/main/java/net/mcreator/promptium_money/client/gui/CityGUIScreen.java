/*
 * Shows a 150 by 100 city panel with a title label and five buttons: chunk map, create, reside,
 * bank account and back. Each button sends a CityGUIButtonMessage carrying its id, 0 to 4, and the
 * menu's position to the server. It also calls CityGUIButtonMessage.handleButtonAction with the
 * same arguments for the client's player. The buttons are stored as well in the static guistate
 * map shared with CityGUIMenu, under "button:" plus the field name.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CityGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.CityGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CityGUIScreen extends AbstractContainerScreen<CityGUIMenu> {
	/**
	 * This is the same map object as CityGUIMenu.guistate, so entries written here can be read
	 * through the menu class.
	 */
	private final static HashMap<String, Object> guistate = CityGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_chunks_map;
	Button button_create;
	Button button_reside;
	Button button_bank_accou;
	Button button_back;

	public CityGUIScreen(CityGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size; the button positions in the init method are offsets from the panel corner.
		this.f_97726_ = 150;
		this.f_97727_ = 100;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/city_gui.png");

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

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {

		// Key code 256 is Escape in GLFW and is handled here before the parent sees it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}

		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// -16777216 equals 0xFF000000, opaque black; the label is drawn at panel offset 66, 5
		// without a shadow.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.city_gui.label_city"), 66, 5, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// A press both sends id 0 to the server and runs the same action at once on the client,
		// with identical arguments.
		button_chunks_map = Button.m_253074_(Component.m_237115_("gui.promptium_money.city_gui.button_chunks_map"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityGUIButtonMessage(0, x, y, z));
			CityGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 66, this.f_97736_ + 33, 77, 20).m_253136_();
		// Each run of init overwrites the entry under the same key, so the map holds the most
		// recent button object.
		guistate.put("button:button_chunks_map", button_chunks_map);
		this.m_142416_(button_chunks_map);
		button_create = Button.m_253074_(Component.m_237115_("gui.promptium_money.city_gui.button_create"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityGUIButtonMessage(1, x, y, z));
			CityGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 33, 56, 20).m_253136_();
		guistate.put("button:button_create", button_create);
		this.m_142416_(button_create);
		button_reside = Button.m_253074_(Component.m_237115_("gui.promptium_money.city_gui.button_reside"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityGUIButtonMessage(2, x, y, z));
			CityGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 7, this.f_97736_ + 56, 56, 20).m_253136_();
		guistate.put("button:button_reside", button_reside);
		this.m_142416_(button_reside);
		button_bank_accou = Button.m_253074_(Component.m_237115_("gui.promptium_money.city_gui.button_bank_accou"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityGUIButtonMessage(3, x, y, z));
			CityGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 66, this.f_97736_ + 56, 77, 20).m_253136_();
		guistate.put("button:button_bank_accou", button_bank_accou);
		this.m_142416_(button_bank_accou);
		button_back = Button.m_253074_(Component.m_237115_("gui.promptium_money.city_gui.button_back"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityGUIButtonMessage(4, x, y, z));
			CityGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 99, this.f_97736_ + -19, 46, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
