/*
 * Shows a player's bank account screen: a 250 by 200 textured panel, the player's balance and a
 * set of translated labels, with four buttons. The constructor copies the world, position and
 * player from the menu. The label pass finds the player's balance in the world-wide players_money
 * string each frame. Init places the buttons relative to the panel. Each button sends its index 0
 * to 3 with the position to the server and also runs the same handler locally. The buttons are
 * stored in the guistate map shared with the menu.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.ComptebanquaireguiButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.ComptebanquaireguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ComptebanquaireguiScreen extends AbstractContainerScreen<ComptebanquaireguiMenu> {
	/**
	 * This is the menu's static map itself, so entries put here are seen through the menu class
	 * and outlive this screen instance.
	 */
	private final static HashMap<String, Object> guistate = ComptebanquaireguiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_ajouter_de_largent;
	Button button_retirer_de_largent;
	Button button_quitter;
	Button button_empty;

	public ComptebanquaireguiScreen(ComptebanquaireguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; the background blit and every button offset below assume 250 by
		// 200.
		this.f_97726_ = 250;
		this.f_97727_ = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/comptebanquairegui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the dimmed background goes first, then super draws the panel, widgets and
		// slots, and tooltips go last so they sit on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so an earlier colour does not tint the texture,
		// and enables blending so the texture's alpha shows through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the panel size, so the image maps one to one with no
		// tiling or cropping.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is escape in GLFW; the container is closed through the player and true is
		// returned so super does not also handle the key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Titre en haut
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_votre_compte_banquaire"), 70, 6, -5767168, false);
	
		// Récupérer le nom du joueur
		String playerName = this.entity.m_7755_().getString();
	
		// Récupérer les données "players_money" depuis MapVariables
		String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
	
		// Initialiser l'argent à 0.0
		double playerMoney = 0.0;
	
		// Vérifier si playersMoney est vide ou null
		if (playersMoney != null && !playersMoney.isEmpty()) {
			// Séparer chaque entrée par une virgule
			String[] entries = playersMoney.split(",");
			// Entries have the form name:amount, for example "Alex:12.5,Sam:3"; for player Sam
			// this gives 3.0, drawn as "3.00$"; an unlisted name or an empty string leaves 0.0.
			for (String entry : entries) {
				String[] data = entry.split(":"); // Diviser le nom du joueur et sa valeur
				// Entries without a colon are skipped; the name match is exact and case-sensitive,
				// and the first match wins because of the break.
				if (data.length >= 2 && data[0].equals(playerName)) {
					try {
						// Convertir la valeur de l'argent en double
						playerMoney = Double.parseDouble(data[1]);
						break;
					} catch (NumberFormatException e) {
						// Gérer les erreurs de conversion en cas de format invalide
						System.err.println("[Error] Invalid money value for player: " + playerName);
						// On an unparsable amount the search stops, so the balance shows 0.0 even
						// if a later entry has the same name.
						break;
					}
				}
			}
		}
	
		// Afficher le montant avec 2 décimales
		guiGraphics.m_280056_(this.f_96547_, "You have: " + String.format("%.2f", playerMoney) + "$", 70, 24, -16777216, false);
	
		// Texte vide (à personnaliser si nécessaire)
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_empty"), 2, 63, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_empty1"), 2, 93, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_empty2"), 2, 33, -16777216, false);
	
		// Étiquettes diverses (milliards, millions, etc.)
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_e7_10_millions"), 7, 141, -6750208, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_e8_100_millions"), 151, 141, -6684672, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_e9_1_milliard"), 7, 159, -6750208, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_e10_10_milliards"), 151, 159, -6750208, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_e11_100_milliards"), 70, 177, -6750208, false);
	
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.comptebanquairegui.label_empty3"), 2, 124, -12829636, false);
	}
	
	

	@Override
	public void m_7856_() {
		// Super must run first because it computes the panel's left and top, which every button
		// offset below adds to.
		super.m_7856_();

		// Each click sends the button index with the menu position to the server and also calls
		// the handler on the client with the same arguments, so local effects do not wait for the
		// server.
		button_ajouter_de_largent = Button.m_253074_(Component.m_237115_("gui.promptium_money.comptebanquairegui.button_ajouter_de_largent"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new ComptebanquaireguiButtonMessage(0, x, y, z));
			ComptebanquaireguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 61, this.f_97736_ + 43, 120, 20).m_253136_();
		// Init runs again on resize, so these map entries are replaced by the freshly built
		// buttons each time.
		guistate.put("button:button_ajouter_de_largent", button_ajouter_de_largent);
		this.m_142416_(button_ajouter_de_largent);


		button_retirer_de_largent = Button.m_253074_(Component.m_237115_("gui.promptium_money.comptebanquairegui.button_retirer_de_largent"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new ComptebanquaireguiButtonMessage(1, x, y, z));
			ComptebanquaireguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 73, 120, 20).m_253136_();
		guistate.put("button:button_retirer_de_largent", button_retirer_de_largent);
		this.m_142416_(button_retirer_de_largent);


		button_quitter = Button.m_253074_(Component.m_237115_("gui.promptium_money.comptebanquairegui.button_quitter"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new ComptebanquaireguiButtonMessage(2, x, y, z));
			ComptebanquaireguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 3, this.f_97736_ + 4, 60, 20).m_253136_();
		guistate.put("button:button_quitter", button_quitter);
		this.m_142416_(button_quitter);


		// Index 3 with a narrower 85-pixel button centred lower on the panel.
		button_empty = Button.m_253074_(Component.m_237115_("gui.promptium_money.comptebanquairegui.button_empty"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new ComptebanquaireguiButtonMessage(3, x, y, z));
			ComptebanquaireguiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 77, this.f_97736_ + 104, 85, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);

	}
}
