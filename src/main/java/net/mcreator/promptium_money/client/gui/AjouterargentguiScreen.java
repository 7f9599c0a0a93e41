/*
 * Draws a 275 by 200 textured panel showing the viewing player's balance and ten buttons. The
 * balance is looked up by player name in the players_money string of
 * PromptiumMoneyModVariables.MapVariables for the screen's world, and it is parsed again each time
 * the labels are drawn. Each button sends an AjouterargentguiButtonMessage with its index (0 to 9)
 * and the container's x, y, z to the server, and also calls handleButtonAction locally with the
 * same values. Buttons are stored in the static guistate map shared with AjouterargentguiMenu and
 * are added as widgets in m_7856_, so they exist only after that call.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.AjouterargentguiButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.AjouterargentguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AjouterargentguiScreen extends AbstractContainerScreen<AjouterargentguiMenu> {
	/**
	 * This is the same map object as AjouterargentguiMenu.guistate, and it is static, so every
	 * instance of this screen and the menu read and write the same entries.
	 */
	private final static HashMap<String, Object> guistate = AjouterargentguiMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged with every button message, so the server side
	 * receives the position held by the container.
	 */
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

	public AjouterargentguiScreen(AjouterargentguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// m_7286_ uses these as both the drawn size and the texture size, so the texture file must
		// be 275 by 200 for one texture pixel to map to one screen pixel.
		this.f_97726_ = 275;
		this.f_97727_ = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/ajouterargentgui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ is drawn first and m_280072_ last, so whatever super draws sits above the
		// first and below the second.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader color to full so the texture is not tinted by earlier state; blending
		// is switched on only for this draw and switched off right after it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: it calls m_6915_ on f_96541_.f_91074_ and returns true,
		// so super never sees it; any other key goes to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_votre_compte_banquaire"),
				70, 6, -5767168, false);
	
		// Balances are stored as a comma-separated list of "name:amount" entries
	
		String playerName = this.entity.m_7755_().getString();
		// Read on every call, so a change to the stored string shows on the next draw without
		// reopening the screen.
		String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
	
		// Stays 0.0 when the string is null or empty, when no entry matches the name, or when the
		// matching amount does not parse.
		double playerMoney = 0.0;
	
		if (playersMoney != null && !playersMoney.isEmpty()) {
			String entries[] = playersMoney.split(",");
			for (String entry : entries) {
				String data[] = entry.split(":");
				// The length check skips entries with no colon, and anything after a second colon
				// is ignored. The name match is exact and case-sensitive, and the break makes the
				// first matching entry win.
				if (data.length >= 2 && data[0].equals(playerName)) {
					try {
						playerMoney = Double.parseDouble(data[1]);
					} catch (NumberFormatException e) {
						// On a bad number the balance stays 0.0 and the loop still stops, so later
						// entries with the same name are never tried.
						System.err.println("[Error] Invalid money value for player: " + playerName);
					}
					break;
				}
			}
		}
	
		// For players_money "p1:12.5,p2:3" and a player named p2, the second entry splits to
		// ["p2", "3"], giving 3.0, which is shown as "You have: 3.00$".
		guiGraphics.m_280056_(this.f_96547_, "You have: " + String.format("%.2f", playerMoney) + "$", 70, 24, -16777216, false);
	
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.ajouterargentgui.label_empty"), 3, 38, -16777216, false);
	}
	


	@Override
	public void m_7856_() {
		super.m_7856_();
		// Every button follows the same pattern: the lambda sends its index to the server and runs
		// handleButtonAction on this side with the same arguments, so both sides must agree on
		// what each index means. Indices follow creation order, from 0 here up to 9 for
		// button_10000.
		this.button_retour = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_retour"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(0, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 3, 55, 20).m_253136_();
		// The key is "button:" plus the field name; if m_7856_ runs again, the new button replaces
		// the old one under the same key.
		guistate.put("button:button_retour", this.button_retour);
		this.m_142416_(this.button_retour);
		this.button_5 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_5"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(1, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 14, this.f_97736_ + 51, 45, 20).m_253136_();
		guistate.put("button:button_5", this.button_5);
		this.m_142416_(this.button_5);
		this.button_10 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_10"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(2, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 75, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_10", this.button_10);
		this.m_142416_(this.button_10);
		this.button_20 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_20"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(3, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 141, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_20", this.button_20);
		this.m_142416_(this.button_20);
		this.button_50 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_50"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(4, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 208, this.f_97736_ + 51, 50, 20).m_253136_();
		guistate.put("button:button_50", this.button_50);
		this.m_142416_(this.button_50);
		this.button_100 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_100"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(5, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 9, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_100", this.button_100);
		this.m_142416_(this.button_100);
		this.button_200 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_200"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(6, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 72, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_200", this.button_200);
		this.m_142416_(this.button_200);
		this.button_500 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_500"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(7, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 139, this.f_97736_ + 82, 55, 20).m_253136_();
		guistate.put("button:button_500", this.button_500);
		this.m_142416_(this.button_500);
		this.button_1000 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_1000"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(8, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 203, this.f_97736_ + 82, 60, 20).m_253136_();
		guistate.put("button:button_1000", this.button_1000);
		this.m_142416_(this.button_1000);
		this.button_10000 = Button.m_253074_(Component.m_237115_("gui.promptium_money.ajouterargentgui.button_10000"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new AjouterargentguiButtonMessage(9, x, y, z));
			AjouterargentguiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 101, this.f_97736_ + 115, 65, 20).m_253136_();
		guistate.put("button:button_10000", this.button_10000);
		this.m_142416_(this.button_10000);
	}
}
