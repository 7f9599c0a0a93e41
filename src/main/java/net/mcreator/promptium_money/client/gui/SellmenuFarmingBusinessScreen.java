/*
 * Shows a 200-by-200 sell screen for the player's farming business: a background texture, the
 * business name and money, a translated crop label, a value from a procedure, a stack count and
 * one sell button. The constructor reads the business name from the player capability and the
 * matching money entry from the world map variables, and keeps both in fields for the label pass.
 * Procedure texts are fetched again on every frame. Pressing the sell button sends a message to
 * the server and runs the same action handler locally, and the button is recorded in a static map
 * shared with the menu class.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SellmenuFarmingBusinessButtonMessage;
import net.mcreator.promptium_money.procedures.FarminsellgraphprocProcedure;
import net.mcreator.promptium_money.procedures.NbrstackfarmingbusinessProcedure;
import net.mcreator.promptium_money.world.inventory.SellmenuFarmingBusinessMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SellmenuFarmingBusinessScreen extends AbstractContainerScreen<SellmenuFarmingBusinessMenu> {
	/**
	 * Shared with SellmenuFarmingBusinessMenu and static, so the button stored by init is visible
	 * to the menu and to any other instance.
	 */
	private final static HashMap<String, Object> guistate = SellmenuFarmingBusinessMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Filled only by initBusinessData and updateFarmingBusinessMoney; the label pass falls back to
	 * placeholder text when a value is null or empty.
	 */
	private String businessName;
	private String businessMoney;

	Button button_sell;

	public SellmenuFarmingBusinessScreen(SellmenuFarmingBusinessMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 200;
		this.f_97727_ = 200;

		// Called once here, so the name and money do not refresh while the screen stays open
		// unless updateFarmingBusinessMoney is called.
		initBusinessData();

	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/sellmenu_farming_business.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Full-white tint and default blending are set for the background texture only; blending
		// is switched off afterwards so it does not leak into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and consumes the key by returning true;
		// any other key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Drawn each frame at offsets from the container origin; the procedure texts at the end of
        // this method are recomputed each time, unlike the cached name and money.
        guiGraphics.m_280614_(this.f_96547_,
                Component.m_237115_("gui.promptium_money.sellmenu_farming_business.label_wheat_varfarmingsellgraph"),
                4, 19, -16724737, false);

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

		guiGraphics.m_280056_(this.f_96547_, FarminsellgraphprocProcedure.execute(world), 37, 19, -16724737, false);
		guiGraphics.m_280056_(this.f_96547_,
				NbrstackfarmingbusinessProcedure.execute(entity), 110, 46, -13421773,
				false);
	}

	// The player value looks like "owner:Name" or "employee:Name"; the world value is a ";"-separated list of "Name:money" entries.
	private void initBusinessData() {


		// The orElse default means a player without the capability gets the default value of a new
		// PlayerVariables object.
		String playerFarmingBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerfarmingbusiness;


		if (playerFarmingBusiness != null && !playerFarmingBusiness.isEmpty()) {

			if (playerFarmingBusiness.startsWith("owner:") || playerFarmingBusiness.startsWith("employee:")) {
				// For "employee:Greenfield", index 1 of split(":") is "Greenfield".
				businessName = playerFarmingBusiness.split(":")[1];
			} else {
				businessName = null;
			}

			String farmingBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money;

			if (farmingBusinessMoney != null && !farmingBusinessMoney.isEmpty()) {
				// For "Greenfield:75;Orchard:10" and the name "Greenfield", the first entry
				// matches the prefix "Greenfield:", so the money is "75".
				String[] entries = farmingBusinessMoney.split(";");
				for (String entry : entries) {
					if (entry.startsWith(businessName + ":")) {
						businessMoney = entry.split(":")[1];
						// The early return skips the defaults below, keeping the values just
						// parsed.
						return;
					}
				}
			}
		}


		// Runs when the player value is empty, the world list is empty, or nothing matches; a name
		// parsed earlier is overwritten in that last case.
		businessName = "No business";
		businessMoney = "0";
	}

	public void updateFarmingBusinessMoney(double updatedMoney) {

		// Only the cached string changes, so the new value appears on the next label pass; a
		// double such as 75 is shown as "75.0".
		this.businessMoney = String.valueOf(updatedMoney);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_sell = Button.m_253074_(Component.m_237115_("gui.promptium_money.sellmenu_farming_business.button_sell"), e -> {
			// Sends button id 0 with the menu's block position to the server, then runs the same
			// action handler on the client.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new SellmenuFarmingBusinessButtonMessage(0, x, y, z));
			SellmenuFarmingBusinessButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 76, this.f_97736_ + 78, 46, 20).m_253136_();
		guistate.put("button:button_sell", button_sell);
		this.m_142416_(button_sell);
	}
}
