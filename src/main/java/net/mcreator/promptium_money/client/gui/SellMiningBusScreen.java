/*
 * Shows a 200-by-200 sell screen for the player's mining business: a background texture, the
 * business name and money, an ore line and a stack count from procedures, and one sell button. The
 * name and money are read once in the constructor, from the player capability and the world map
 * variables, and kept in two fields. The procedure texts are recomputed on every label pass. The
 * sell button sends a message to the server and also runs the same handler locally, and its
 * reference is stored in a static map shared with the menu class.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SellMiningBusButtonMessage;
import net.mcreator.promptium_money.procedures.IronMinsellgraphprocProcedure;
import net.mcreator.promptium_money.procedures.NbrstackMinBusProcedure;
import net.mcreator.promptium_money.world.inventory.SellMiningBusMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SellMiningBusScreen extends AbstractContainerScreen<SellMiningBusMenu> {
	/**
	 * Static and taken from the menu class, so every screen instance and the menu share one map,
	 * and each init call writes the button into it.
	 */
	private final static HashMap<String, Object> guistate = SellMiningBusMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Set by initBusinessData and read by the label pass, which shows fallback text when either
	 * value is null or empty.
	 */
	private String businessName;
	private String businessMoney;

	Button button_sell;

	public SellMiningBusScreen(SellMiningBusMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 200;
		this.f_97727_ = 200;

		// Runs once, so name and money are a snapshot from when the screen was built; later
		// changes appear only through updateMiningBusinessMoney.
		initBusinessData();
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/sell_mining_bus.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to full white and turns on default blending before drawing the texture,
		// then turns blending off so that later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on the client player and returning true,
		// so the superclass never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// All positions are relative to the container's origin. The two procedure calls below run
		// on every pass, so their text stays current while the cached name and money do not.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("Iron ore:"), 4, 19, -16724737, false);

		if (businessName != null && !businessName.isEmpty()) {
			guiGraphics.m_280056_(this.f_96547_, "Business Name: " + businessName, 4, 6, -16777216, false);
		} else {
			guiGraphics.m_280056_(this.f_96547_, "No business assigned.", 4, 6, -16777216, false);
		}

		if (businessMoney != null && !businessMoney.isEmpty()) {
			guiGraphics.m_280056_(this.f_96547_, "Business Money: " + businessMoney + " $", 4, 30, -16777216, false);
		} else {
			guiGraphics.m_280056_(this.f_96547_, "Business Money: 0 $", 4, 30, -16777216, false);
		}

		guiGraphics.m_280056_(this.f_96547_, IronMinsellgraphprocProcedure.execute(world), 52, 19, -16724737, false);
		guiGraphics.m_280056_(this.f_96547_, NbrstackMinBusProcedure.execute(entity), 110, 46, -13421773, false);
	}

	// The player value looks like "owner:Name" or "employee:Name"; the world value is a ";"-separated list of "Name:money" entries.
	private void initBusinessData() {


		// If the capability is absent, a fresh PlayerVariables object supplies the default field
		// value.
		String playerMiningBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerminingbusiness;


		if (playerMiningBusiness != null && !playerMiningBusiness.isEmpty()) {

			if (playerMiningBusiness.startsWith("owner:") || playerMiningBusiness.startsWith("employee:")) {
				// For "owner:Quarry", split(":") gives ["owner", "Quarry"], and index 1 is the
				// name "Quarry".
				businessName = playerMiningBusiness.split(":")[1];
			} else {
				businessName = null;
			}

			String miningBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money;

			if (miningBusinessMoney != null && !miningBusinessMoney.isEmpty()) {
				// With the world value "Quarry:150;Mine:20" and the name "Quarry", the first entry
				// starts with "Quarry:", so the money becomes "150".
				String[] entries = miningBusinessMoney.split(";");
				for (String entry : entries) {
					if (entry.startsWith(businessName + ":")) {
						businessMoney = entry.split(":")[1];
						// Returning here keeps the parsed name and money; otherwise the defaults
						// below overwrite both.
						return;
					}
				}
			}
		}


		// Reached when the player value is empty, the world list is empty, or no entry matches; in
		// the last case the name parsed above is replaced too.
		businessName = "No business";
		businessMoney = "0";
	}

	public void updateMiningBusinessMoney(double updatedMoney) {

		// String.valueOf on a double keeps a decimal part, so 150 is shown as "150.0 $".
		this.businessMoney = String.valueOf(updatedMoney);
		// Re-running init, after clearing the widgets, adds a fresh button and replaces the
		// "button:button_sell" entry in the shared guistate.
		this.m_169413_();
		this.m_7856_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_sell = Button.m_253074_(Component.m_237115_("gui.promptium_money.sell_mining_bus.button_sell"), e -> {
			// The message goes to the server, and the same action handler also runs on the client
			// with button id 0 and the menu's block position.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new SellMiningBusButtonMessage(0, x, y, z));
			SellMiningBusButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ + 78, 46, 20).m_253136_();
		guistate.put("button:button_sell", button_sell);
		this.m_142416_(button_sell);
	}
}
