package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.FarmingBusinessListGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessListGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Lists joinable farming businesses and adds one Join button per listed business. The list is
 * rebuilt only inside init, so it reflects world data as of when the screen was built.
 */
public class FarmingBusinessListGUIScreen extends AbstractContainerScreen<FarmingBusinessListGUIMenu> {
	private final static HashMap<String, Object> guistate = FarmingBusinessListGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private List<String> businessNames;

	public FarmingBusinessListGUIScreen(FarmingBusinessListGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176; // Taille de la GUI
		this.f_97727_ = 166;
		// Must start empty, not null: the label pass calls isEmpty on it even when init returns
		// early.
		this.businessNames = new ArrayList<>(); // Initialise la liste des noms d'entreprises ici
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/farming_business_list_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics); // Affiche le fond
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY); // Affiche les tooltips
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
		// 256 is the Escape key code; it closes the container here so the menu is shut cleanly
		// instead of only hiding the screen.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int yPos = 5;
		guiGraphics.m_280056_(this.f_96547_, "Farming Businesses", 35, yPos, 0, false);
		yPos = 25; // Ajuste le Y pour l'affichage des entreprises en colonne

		// This is also shown when init returned early because the player already has a business.
		// The chat message is the only other sign of that case.
		if (businessNames.isEmpty()) {
			guiGraphics.m_280056_(this.f_96547_, "No businesses found.", 31, yPos, 0xFF0000, false); // Message d'erreur si aucune entreprise
		} else {
			// Incrementer la position Y pour chaque ligne
			for (String businessName : businessNames) {
				// Names are drawn at a 25 pixel step from y 25, while buttons start at y 20 with
				// the same step. Both steps must change together or rows and buttons drift apart.
				guiGraphics.m_280056_(this.f_96547_, businessName, 10, yPos, 0, false); // Nom de l'entreprise à la position x = 10
				yPos += 25; // Descendre à la prochaine ligne
			}
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		businessNames.clear(); // Init runs again on resize, after the widgets are cleared

		// Vérifier si le joueur appartient déjà à une entreprise
		String playerBusinessStatus = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())
				.playerfarmingbusiness;

		// Si le joueur est déjà associé à une entreprise (soit dirigée ou en tant qu'employé)
		boolean isAlreadyInBusiness = playerBusinessStatus != null && !playerBusinessStatus.isEmpty() &&
				(playerBusinessStatus.startsWith("owner:") || playerBusinessStatus.startsWith("employee:"));

		// Returning here means no Join buttons are added at all, so a player already in a business
		// cannot send a join request from this screen.
		if (isAlreadyInBusiness) {
			// Si le joueur est déjà associé à une entreprise, afficher un message
			this.f_96541_.f_91074_.m_5661_(Component.m_237113_("You are already part of a business."), false);
			return; // On ne continue pas à ajouter des boutons
		}

		// Charger les noms des entreprises depuis le monde
		String farmingBusinessNames = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_names;

		if (farmingBusinessNames != null && !farmingBusinessNames.isEmpty()) {
			// Diviser la chaîne en fonction du séparateur ';'
			String[] businesses = farmingBusinessNames.split(";");

			for (String business : businesses) {
				if (!business.trim().isEmpty()) {  // Vérifie que le nom n'est pas vide
					// Compter les membres de l'entreprise
					String farmingBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_employees;
					int memberCount = 1; // Compter l'owner comme étant un membre

					if (farmingBusinessEmployees != null && (";" + farmingBusinessEmployees).contains(";" + business + ":")) {
						// Takes the text after the entry starting "name:" and then the part after
						// ":employees:". Example: "Farm:owner:a:employees:b,c" gives members
						// 1 + 2 = 3. The leading ";" keeps "Farm" from matching inside "BigFarm:"
						// or an owner or employee called "Farm".
						String[] parts = (";" + farmingBusinessEmployees).split(Pattern.quote(";" + business + ":"))[1].split(":employees:");
						if (parts.length > 1) {
							String[] employees = parts[1].split(",");
							memberCount += employees.length; // Ajouter les employés
						}
					}

					// Si l'entreprise a moins de 4 membres, l'ajouter à la liste affichée
					if (memberCount < 4) {
						businessNames.add(business.trim());
					} else {
						System.out.println("[Log] Skipping business with 4 or more members: " + business); // Log de l'entreprise ignorée
					}
				}
			}
		}

		// Ajouter dynamiquement les boutons en fonction du nombre d'entreprises
		int buttonY = this.f_97736_ + 20; // Premier bouton commence sous le titre
		for (String businessName : businessNames) {
			// The lambda captures businessName per loop iteration, so each button sends the name
			// of its own row to the server as action 0.
			Button joinButton = Button.m_253074_(Component.m_237113_("Join"), e -> {
						// Envoyer le message lorsque le bouton est cliqué
						PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessListGUIButtonMessage(0, x, y, z, businessName));
					}).m_252987_(this.f_97735_ + 120, buttonY, 50, 20)
					.m_253136_();
			this.m_142416_(joinButton);

			buttonY += 25; // Espacement entre les boutons
		}
	}
}
