/*
 * Client-side screen that shows the player's balance and ten buttons, each sending
 * RetirerargentguiButtonMessage with its id (0 to 9) and the container's x, y, z to the server
 * while also running handleButtonAction locally with the same values. The balance is parsed each
 * time m_280003_ runs, from the comma-separated players_money string in
 * PromptiumMoneyModVariables.MapVariables for this screen's level, so the figure reflects whatever
 * that copy holds at draw time.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.RetirerargentguiButtonMessage;
import net.mcreator.promptium_money.world.inventory.RetirerargentguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Same static map as RetirerargentguiMenu.guistate; m_7856_ overwrites each "button:" key with the
 * newly built button.
 */
public class RetirerargentguiScreen extends AbstractContainerScreen<RetirerargentguiMenu> {private final static HashMap<String, Object> guistate = RetirerargentguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_retour;
	Button button_5;
	Button button_10;
	Button button_20;
	Button button_50;
	Button button_100;
	Button button_200;
	Button button_500;
	Button button_1000;
	Button button_10000;

	public RetirerargentguiScreen(RetirerargentguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Used as both drawn size and texture size in m_7286_, so the 275 by 200 texture is drawn
		// unscaled.
		this.f_97726_ = 275;
		this.f_97727_ = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/retirerargentgui.png");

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
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_votre_compte_banquaire"), 70, 6, -5767168, false);

		 // Retrieve the current player and money data
		 String playerName = this.entity.m_7755_().getString();
		 // Entries are matched against the string from m_7755_, so a balance is found only when
		 // the text before the first colon equals it exactly, case included.
		 String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
		 double playerMoney = 0.0;
	 
		 // Parse the playersMoney string to find the current player's money
		 if (playersMoney != null && !playersMoney.isEmpty()) {
			 // Expected layout is name:amount pairs joined by commas. For "p1:12.5,p2:3" and name
			 // "p2", the second entry splits into ["p2", "3"], parses to 3.0 and is shown as "You
			 // have: 3.00$"; entries without a colon are skipped, and only the first matching
			 // entry is used.
			 String[] entries = playersMoney.split(",");
			 for (String entry : entries) {
				 String[] data = entry.split(":");
				 // With extra colons, as in "p2:3:4", only the part between the first and second
				 // colon is parsed.
				 if (data.length >= 2 && data[0].equals(playerName)) {
					 try {
						 playerMoney = Double.parseDouble(data[1]);
					 } catch (NumberFormatException e) {
						 // A matching entry that fails to parse is logged to standard error and
						 // still ends the search through the break, so the balance shows 0.00 even
						 // if a later entry with the same name is valid.
						 System.err.println("[Error] Invalid money value for player: " + playerName);
					 }
					 break;
				 }
			 }
		 }
	 
		 // Display the player's current money in the GUI
		 guiGraphics.m_280056_(this.f_96547_, "You have: " + String.format("%.2f", playerMoney) + "$", 70, 24, -16777216, false);

		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.retirerargentgui.label_empty"), 3, 38, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids follow the order the buttons are built: 0 for this one and 1 to 9 for button_5
		// through button_10000; each button passes the same id to both the packet and the local
		// call.
		button_retour = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_retour"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(0, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 3, 55, 20).m_253136_();
		guistate.put("button:button_retour", button_retour);
		this.m_142416_(button_retour);
		// Amount buttons sit in rows relative to the screen origin: four at y offset 51 (ids 1 to
		// 4), four at 82 (ids 5 to 8) and one at 114 (id 9).
		button_5 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_5"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(1, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 16, this.f_97736_ + 51, 45, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_10 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_10"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(2, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 75, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_10", button_10);
		this.m_142416_(button_10);
		button_20 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_20"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(3, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 140, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_20", button_20);
		this.m_142416_(button_20);
		button_50 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_50"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(4, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 206, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_50", button_50);
		this.m_142416_(button_50);
		button_100 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_100"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(5, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 9, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_100", button_100);
		this.m_142416_(button_100);
		button_200 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_200"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(6, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 72, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_200", button_200);
		this.m_142416_(button_200);
		button_500 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_500"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(7, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 140, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_500", button_500);
		this.m_142416_(button_500);
		button_1000 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_1000"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(8, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 205, this.f_97736_ + 82, 60, 20).m_253136_();
		guistate.put("button:button_1000", button_1000);
		this.m_142416_(button_1000);
		button_10000 = Button.m_253074_(Component.m_237115_("gui.promptium_money.retirerargentgui.button_10000"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RetirerargentguiButtonMessage(9, x, y, z));
			RetirerargentguiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 104, this.f_97736_ + 114, 60, 20).m_253136_();
		guistate.put("button:button_10000", button_10000);
		this.m_142416_(button_10000);
	}
}
