/*
 * Client screen for a mining business. It shows the business name, its balance, a line of text
 * from IronMinsellgraphprocProcedure and a column of navigation buttons. When the player belongs
 * to a business, it adds one row per owner and employee, each with a salary box and a button that
 * sends the typed salary to the server. The player's business is read once in the constructor from
 * the playerminingbusiness capability string, while members and balances are parsed from world
 * strings on each draw. m_7856_ builds the fixed widgets and resets membersAdded, so the next draw
 * adds the member widgets.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.FarmingBusinessGUIButtonMessage;
import net.mcreator.promptium_money.network.MiningBusinessGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.procedures.IronMinsellgraphprocProcedure;
import net.mcreator.promptium_money.world.inventory.MiningBusinessGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MiningBusinessGUIScreen extends AbstractContainerScreen<MiningBusinessGUIMenu> {
	/**
	 * Shared static map from the menu; m_7856_ stores each navigation button in it under a
	 * "button:<name>" key.
	 */
	private final static HashMap<String, Object> guistate = MiningBusinessGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private final boolean isOwner;
	/**
	 * Text after the first colon of an "owner:" or "employee:" value, e.g. "owner:Diggers" gives
	 * "Diggers"; any other value gives null. A null name hides the member rows and shows "No
	 * business assigned." instead.
	 */
	private String businessName;
	// Set once the member rows' salary boxes and buttons are in the widget list; init clears it.
	private boolean membersAdded;
	/**
	 * One shared box that renderPlayerInfo moves next to a player line; it starts hidden in
	 * m_7856_.
	 */
	private EditBox dailyAmountInput;
	private Button setDailyPaymentButton;
	private Button resignButton;
	private Button button_farming;
	private Button button_mining;
	private Button button_crafting;
	private Button button_casino;
	private Button button_stock_exchange;
	private Button button_crypto;
	private Button button_oil_business;
	private Button button_bank;
	private Button button_next_page;

	public MiningBusinessGUIScreen(MiningBusinessGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.isOwner = container.isOwner;
		// Panel is 324 by 196, the same size at which both background textures are drawn in
		// m_7286_.
		this.f_97726_ = 324;
		this.f_97727_ = 196;

		// If the capability is absent, a fresh default PlayerVariables is read instead.
		String playerMiningBusiness = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).playerminingbusiness;

		if (playerMiningBusiness.startsWith("owner:") || playerMiningBusiness.startsWith("employee:")) {
			businessName = playerMiningBusiness.split(":")[1];
		} else {
			businessName = null;
		}
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/mining_business_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// Swaps the shared box's message: it is cleared once text is typed and set back to "Enter
		// salary" only when both the text and the message are empty.
		if (!dailyAmountInput.m_94155_().isEmpty() && dailyAmountInput.m_6035_() != null) {
			dailyAmountInput.m_93666_(Component.m_237119_());
		} else if (dailyAmountInput.m_94155_().isEmpty() && dailyAmountInput.m_6035_().getString().isEmpty()) {
			dailyAmountInput.m_93666_(Component.m_237115_("Enter salary"));
		}
		if (businessName != null) {
			// Runs every frame, but registers the salary boxes and buttons on the first frame only,
			// so typed salaries stay in the boxes shown.
			renderBusinessMembers(guiGraphics, mouseX, mouseY, partialTicks);
		}
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	private void renderBusinessMembers(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Entries are separated by ';', each shaped like
		// "Diggers:owner:Alex:50:employees:Sam:20,Kim:15", which gives owner Alex at 50 and
		// employees Sam at 20 and Kim at 15.
		String businessEmployeesData = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_employees;

		if (businessEmployeesData == null || businessEmployeesData.isEmpty()) {
			System.err.println("[Error] No business data found.");
			// Returning here leaves membersAdded false, so the rows and their widgets are added on
			// a later frame once the data exists.
			return;
		}

		String ownerName = null;
		String ownerSalary = "0";
		String[] employees = new String[0];

		String[] entries = businessEmployeesData.split(";");
		for (String entry : entries) {
			// Only the first entry whose prefix is "<business>:owner:" is used; any later entry
			// with the same prefix is ignored by the break.
			if (entry.startsWith(businessName + ":owner:")) {
				String[] parts = entry.split(":");
				if (parts.length >= 4) {
					ownerName = parts[2]; // Extract owner's name
					ownerSalary = parts[3]; // Extract owner's salary

					// Extract employees section
					int employeeIndex = entry.indexOf(":employees:");
					if (employeeIndex != -1) {
						String employeesSection = entry.substring(employeeIndex + ":employees:".length());
						// An empty section after ":employees:" gives no employees rather than a
						// single blank row.
						employees = employeesSection.isEmpty() ? new String[0] : employeesSection.split(",");
					}
				}
				break;
			}
		}

		// The owner row is drawn at panel top + 55 and employees start 35 lower (top + 90, top +
		// 125, and so on), all 110 pixels right of the panel's left edge.
		int startY = this.f_97736_ + 50;

		// Render the owner
		if (ownerName != null) {
			startY += 5;
			guiGraphics.m_280056_(this.f_96547_, ownerName + " - Salary: " + ownerSalary + " $/day", this.f_97735_ + 110, startY, -16777216, false);

			// A new box is built on every call, but only the one from the first call after init is
			// added. The button added with it reads that same box, so the salary sent is the text
			// typed into the visible box.
			EditBox ownerSalaryInput = new EditBox(this.f_96547_, this.f_97735_ + 110, startY + 10, 70, 18, Component.m_237115_("Enter salary"));
			ownerSalaryInput.m_94199_(10);
			if (!membersAdded) this.m_142416_(ownerSalaryInput);

			// Effectively final copy so the button callback captures the owner name for this row.
			final String finalOwnerName = ownerName;
			// Sends action 10 with a one-entry map of owner name to the box text as typed; the
			// text is not parsed or checked here, and the position is read from the player at
			// click time.
			Button updateOwnerSalaryButton = Button.m_253074_(Component.m_237115_("Set salary"), e -> {
				Map<String, String> playerPayments = new HashMap<>();
				playerPayments.put(finalOwnerName, ownerSalaryInput.m_94155_());
				PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessGUIButtonMessage(10, (int) entity.m_20185_(), (int) entity.m_20186_(), (int) entity.m_20189_(), playerPayments));
			}).m_252987_(ownerSalaryInput.m_252754_() + ownerSalaryInput.m_5711_() + 5, ownerSalaryInput.m_252907_() - 1, 80, 20).m_253136_();
			if (!membersAdded) this.m_142416_(updateOwnerSalaryButton);

			startY += 35; // Space after the owner
		} else {
			System.err.println("[Error] No owner found for business: " + businessName);
		}

		// Render the employees
		for (String employee : employees) {
			String[] employeeData = employee.split(":");
			if (employeeData.length >= 1) {
				String employeeName = employeeData[0];
				// An entry with no ':' is shown with salary "0", e.g. "Sam" gives Sam at 0.
				String employeeSalary = employeeData.length > 1 ? employeeData[1] : "0";

				guiGraphics.m_280056_(this.f_96547_, employeeName + " - Salary: " + employeeSalary + " $/day", this.f_97735_ + 110, startY, -16777216, false);

				EditBox employeeSalaryInput = new EditBox(this.f_96547_, this.f_97735_ + 110, startY + 10, 70, 18, Component.m_237115_("Enter salary"));
				employeeSalaryInput.m_94199_(10);
				if (!membersAdded) this.m_142416_(employeeSalaryInput);

				// The lambda captures this row's name and box, so each button only changes its own
				// row's salary.
				Button updateEmployeeSalaryButton = Button.m_253074_(Component.m_237115_("Set salary"), e -> {
					Map<String, String> playerPayments = new HashMap<>();
					playerPayments.put(employeeName, employeeSalaryInput.m_94155_());
					PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessGUIButtonMessage(10, (int) entity.m_20185_(), (int) entity.m_20186_(), (int) entity.m_20189_(), playerPayments));
				}).m_252987_(employeeSalaryInput.m_252754_() + employeeSalaryInput.m_5711_() + 5, employeeSalaryInput.m_252907_() - 1, 80, 20).m_253136_();
				if (!membersAdded) this.m_142416_(updateEmployeeSalaryButton);

				startY += 35; // Space between each worker
			} else {
				System.err.println("[Error] Invalid employee data: " + employee);
			}
		}

		// Add "Resign" button if the player is not the owner
		if (ownerName != null && !entity.m_7755_().getString().equals(ownerName)) {
			resignButton = Button.m_253074_(Component.m_237115_("Resign"), e -> {
				// Action 20 with an empty map; the server side works out whose membership ends.
				PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessGUIButtonMessage(20, (int) entity.m_20185_(), (int) entity.m_20186_(), (int) entity.m_20189_(), new HashMap<>()));
			}).m_252987_(this.f_97735_ + 241, this.f_97736_ + 20, 80, 20).m_253136_();
			if (!membersAdded) this.m_142416_(resignButton);
		}
		// Set even when no owner was found, so employee rows are still added only once.
		membersAdded = true;
	}

	/**
	 * Draws one player's line at the given origin and, for owners only, moves the shared salary
	 * box and its button next to it and makes both visible.
	 */
	private void renderPlayerInfo(GuiGraphics guiGraphics, String playerName, String salary, int x, int y, int mouseX, int mouseY, float partialTicks) {
		guiGraphics.m_280056_(this.f_96547_, playerName + " - Salary: " + salary + " $/day", x + 90, y + 10, -16777216, false);

		if (isOwner) {
			dailyAmountInput.m_252865_(x + 90);
			dailyAmountInput.m_253211_(y + 20);
			dailyAmountInput.f_93624_ = true;
			dailyAmountInput.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

			// Keeps the button 5 pixels right of the moved box and 1 pixel higher, the same layout
			// as the member rows.
			setDailyPaymentButton.m_264152_(dailyAmountInput.m_252754_() + dailyAmountInput.m_5711_() + 5, dailyAmountInput.m_252907_() - 1);
			setDailyPaymentButton.f_93624_ = true;
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to plain white before the blits so that no earlier colour carries over.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the screen texture across the whole panel; gui_business.png is then drawn over it
		// at the same size while blending is still on.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Background1
		guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/gui_business.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 324, 196, 324, 196);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The positions here do not add f_97735_ or f_97736_, unlike the member rows drawn in
		// renderBusinessMembers.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.mining_business_gui.label_business_menu"), 127, 4, -16777216, false);
		if (businessName != null) {
			guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("Business Name: ").getString() + businessName, 100, 20, -16777216, false);
		} else {
			guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("No business assigned.").getString(), 100, 20, -16777216, false);
		}
		// Entries are separated by ';' and shaped "<business>:<amount>", e.g.
		// "Diggers:1200;Rocks:50" shows 1200 for Diggers; the first matching prefix wins, and "0"
		// is shown when there is no data, no match or no business.
		String miningBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money;
		String businessMoney = "0";

		if (miningBusinessMoney != null && !miningBusinessMoney.isEmpty() && businessName != null) {
			String[] entries = miningBusinessMoney.split(";");
			for (String entry : entries) {
				if (entry.startsWith(businessName + ":")) {
					businessMoney = entry.split(":")[1];
					break;
				}
			}
		}

		guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("Business Money: ").getString() + businessMoney + " $", 100, 30, -16777216, false);

		guiGraphics.m_280056_(this.f_96547_, IronMinsellgraphprocProcedure.execute(world), 100, 40, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Cleared here so that the next draw adds the member widgets again after init has rebuilt
		// the widget list.
		membersAdded = false;
		// The player position is taken once here for the navigation buttons, whereas the salary
		// and resign buttons read it at click time.
		int x = (int) entity.m_20185_();
		int y = (int) entity.m_20186_();
		int z = (int) entity.m_20189_();
		dailyAmountInput = new EditBox(this.f_96547_, this.f_97735_ + 90, this.f_97736_ + 50, 70, 18, Component.m_237115_("Enter salary"));
		dailyAmountInput.m_94199_(10);
		// Added as a child but not as a renderable, so this box is only drawn when
		// renderPlayerInfo shows and draws it explicitly; hidden until then, so it takes no clicks
		// or typing meanwhile.
		this.m_7787_(dailyAmountInput);
		dailyAmountInput.f_93624_ = false;
		button_farming = Button.m_253074_(Component.m_237115_("Farming"), e -> {
			// Farming sends the farming screen's message with action 0, while Mining below sends
			// this screen's message with action 1.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessGUIButtonMessage(0, x, y, z, new HashMap<>()));
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 20, 61, 20).m_253136_();
		guistate.put("button:button_farming", button_farming);
		this.m_142416_(button_farming);
		button_mining = Button.m_253074_(Component.m_237115_("Mining"), e -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessGUIButtonMessage(1, x, y, z, new HashMap<>()));
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 39, 56, 20).m_253136_();
		guistate.put("button:button_mining", button_mining);
		this.m_142416_(button_mining);
		button_crafting = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_crafting"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 58, 67, 20).m_253136_();
		guistate.put("button:button_crafting", button_crafting);
		this.m_142416_(button_crafting);
		button_casino = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_casino"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 115, 56, 20).m_253136_();
		guistate.put("button:button_casino", button_casino);
		this.m_142416_(button_casino);
		button_stock_exchange = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_stock_exchange"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 77, 93, 20).m_253136_();
		guistate.put("button:button_stock_exchange", button_stock_exchange);
		this.m_142416_(button_stock_exchange);
		button_crypto = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_crypto"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 96, 56, 20).m_253136_();
		guistate.put("button:button_crypto", button_crypto);
		this.m_142416_(button_crypto);
		button_oil_business = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_oil_business"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 153, 87, 20).m_253136_();
		guistate.put("button:button_oil_business", button_oil_business);
		this.m_142416_(button_oil_business);
		button_bank = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_bank"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 134, 46, 20).m_253136_();
		guistate.put("button:button_bank", button_bank);
		this.m_142416_(button_bank);
		button_next_page = Button.m_253074_(Component.m_237115_("gui.promptium_money.mining_business_gui.button_next_page"), e -> {
		}).m_252987_(this.f_97735_ + 2, this.f_97736_ + 174, 66, 20).m_253136_();
		guistate.put("button:button_next_page", button_next_page);
		this.m_142416_(button_next_page);
	}
}
