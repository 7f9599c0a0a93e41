/*
 * Client screen listing the mining businesses a player can join. On init it checks the player's
 * playerminingbusiness capability; unless the player already owns or works for a business, it
 * reads names from the world's mining_business_names, counts each one's members from
 * mining_business_employees and keeps those with fewer than 4. It then adds one Join button per
 * kept name. The label pass draws the same names 25 pixels apart to match the buttons. Join sends
 * MiningBusinessListGUIButtonMessage with action 0, the menu's position and the chosen name.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.MiningBusinessListGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.MiningBusinessListGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MiningBusinessListGUIScreen extends AbstractContainerScreen<MiningBusinessListGUIMenu> {
	private final static HashMap<String, Object> guistate = MiningBusinessListGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Filled by m_7856_ and read by the label pass; its order sets both the text rows and the Join
	 * buttons.
	 */
	private List<String> businessNames;

	public MiningBusinessListGUIScreen(MiningBusinessListGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		this.businessNames = new ArrayList<>();
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/mining_business_list_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is Escape, which closes the container through the client player and reports
		// the key as handled.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Render the title
		int titleY = 5;
		guiGraphics.m_280056_(this.f_96547_, "Mining Businesses", 35, titleY, 0, false);

		// Render the list of businesses
		int textY = 25;
		if (businessNames.isEmpty()) {
			guiGraphics.m_280056_(this.f_96547_, "No businesses found.", 31, textY, 0xFF0000, false);
		} else {
			for (String businessName : businessNames) {
				guiGraphics.m_280056_(this.f_96547_, businessName, 10, textY, 0, false);
				textY += 25;
			}
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		businessNames.clear(); // Init runs again on resize, after the widgets are cleared
		// Retrieve player's business status
		String playerBusinessStatus = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerminingbusiness;
		boolean isAlreadyInBusiness = playerBusinessStatus != null && !playerBusinessStatus.isEmpty() && (playerBusinessStatus.startsWith("owner:") || playerBusinessStatus.startsWith("employee:"));

		// The player gets a chat message and the list stays empty, so no Join buttons are added
		// and the label pass shows "No businesses found."; the message is sent again each time
		// init runs.
		if (isAlreadyInBusiness) {
			this.f_96541_.f_91074_.m_5661_(Component.m_237113_("You are already part of a business."), false);
			return;
		}

		String miningBusinessNames = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_names;
		if (miningBusinessNames != null && !miningBusinessNames.isEmpty()) {
			String[] businesses = miningBusinessNames.split(";");
			for (String business : businesses) {
				if (!business.trim().isEmpty()) {
					// Retrieve employees data to count members
					String miningBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_employees;
					// With employees "Diggers:owner:Alex:50:employees:Sam:20,Kim:15", the part
					// after ":employees:" splits into 2 names, so Diggers counts 3 members and is
					// listed.
					int memberCount = 1; // Start with 1 to account for the owner
					// Matching is on ";<business>:", so only the entry that starts with this name
					// matches, not a business whose name ends with it.
					if (miningBusinessEmployees != null && (";" + miningBusinessEmployees).contains(";" + business + ":")) {
						// Extract employees count
						String[] parts = (";" + miningBusinessEmployees).split(Pattern.quote(";" + business + ":"))[1].split(":employees:");
						// A trailing ":employees:" with nothing after it leaves a single part, so
						// an empty roster adds nobody to the owner's count.
						if (parts.length > 1) {
							String[] employees = parts[1].split(",");
							memberCount += employees.length;
						}
					}

					// Display businesses with fewer than 4 members
					if (memberCount < 4) {
						businessNames.add(business.trim());
					} else {
						System.out.println("[Log] Skipping business with 4 or more members: " + business);
					}
				}
			}
		}

		// Add "Join" buttons for eligible businesses
		int buttonY = this.f_97736_ + 20;
		// Built in m_7856_, which runs again on resize; businessNames is cleared first, so names
		// and buttons are not repeated.
		for (String businessName : businessNames) {
			Button joinButton = Button.m_253074_(Component.m_237113_("Join"), e -> {
				// The lambda captures this iteration's name, so each button joins its own row's
				// business.
				PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessListGUIButtonMessage(0, x, y, z, businessName));
			}).m_252987_(this.f_97735_ + 120, buttonY, 50, 20).m_253136_();
			this.m_142416_(joinButton);
			buttonY += 25;
		}
	}
}
