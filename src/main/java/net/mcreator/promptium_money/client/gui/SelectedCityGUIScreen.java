/*
 * Draws a fixed 176 by 166 panel for one city, with the menu's cityName centred in red as its
 * heading, and offers four buttons. Each press sends a SelectedCityGUIButtonMessage to the server
 * carrying an action number, the block coordinates copied from the menu, and the city name. The
 * screen itself changes no stored state. The constructor copies the coordinates, level and player
 * from the menu, so the menu must hold them before this screen is built.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.SelectedCityGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.SelectedCityGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SelectedCityGUIScreen extends AbstractContainerScreen<SelectedCityGUIMenu> {
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public SelectedCityGUIScreen(SelectedCityGUIMenu container, Inventory inventory, Component text) {
		// The title passed in is replaced by an empty one, and the visible heading is the city
		// name drawn in m_280003_ instead.
		super(container, inventory, Component.m_237113_(""));
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes feed the background draw and every centring sum below, so changing them
		// moves the texture and all buttons together.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/selected_city_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white so colour state left from earlier draws does
		// not tint the texture, and blending is switched off again after the draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Calculate the X position dynamically based on the width of the text
		int titleWidth = this.f_96547_.m_92895_(this.f_97732_.cityName); // Get the width of the city name
		// Integer halving of the spare width: a 40-pixel name gives (176 - 40) / 2 = 68, while a
		// name wider than 176 gives a negative x and spills past the left edge.
		int centeredX = (this.f_97726_ - titleWidth) / 2; // Center it horizontally

		// Render the city name with red color at the calculated centered position
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(this.f_97732_.cityName), centeredX, 10, 0xFF0000, false); // Red color (0xFF0000)
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

// Map Button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Chunks Map"),
						e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
								new SelectedCityGUIButtonMessage(0, x, y, z, this.f_97732_.cityName)))
				.m_252987_(this.f_97735_ + (this.f_97726_ - 100) / 2, this.f_97736_ + 30, 100, 20)
				.m_253136_());

// Buy & Rent Buttons
		int buttonWidth = 60;
		int spacing = 10; // Define spacing between buttons
		int totalWidth = (2 * buttonWidth) + spacing; // Total width including spacing
		// Two 60-wide buttons plus a 10 gap make 130, so startX is 23 px in from the panel edge,
		// and Rent starts at +93 and ends at +153.
		int startX = this.f_97735_ + (this.f_97726_ - totalWidth) / 2; // Centering the group

// Buy Button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Buy"),
						e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
								new SelectedCityGUIButtonMessage(1, x, y, z, this.f_97732_.cityName)))
				.m_252987_(startX, this.f_97736_ + 60, buttonWidth, 20)
				.m_253136_());

// Rent Button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Rent"),
						e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
								new SelectedCityGUIButtonMessage(2, x, y, z, this.f_97732_.cityName)))
				.m_252987_(startX + buttonWidth + spacing, this.f_97736_ + 60, buttonWidth, 20)
				.m_253136_());

// Back Button (at the top-right)
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"),
						e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
								new SelectedCityGUIButtonMessage(1000, x, y, z, "")))
				.m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ + 5, 50, 20) // Small button at the top-right
				.m_253136_());
	}
}
