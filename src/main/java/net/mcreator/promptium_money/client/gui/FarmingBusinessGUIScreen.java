/*
 * Shows a farming business screen: a 324 by 196 panel with two layered textures, the business name
 * and money, a text line from a procedure, and a left column of navigation buttons. The
 * constructor reads the player's playerfarmingbusiness capability value and keeps the name after
 * "owner:" or "employee:" as businessName. When a name is set, every frame parses the world's
 * farming_business_employees string and draws the owner and employee rows. Each row has a salary
 * box and a "Set salary" button that sends action 10 with a name-to-amount map, and a non-owner
 * also gets a Resign button sending action 20. Init resets membersAdded, and the first later frame
 * adds the row widgets once.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.FarmingBusinessGUIButtonMessage;
import net.mcreator.promptium_money.network.MiningBusinessGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.procedures.FarminsellgraphprocProcedure;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FarmingBusinessGUIScreen extends AbstractContainerScreen<FarmingBusinessGUIMenu> {
    private final static HashMap<String, Object> guistate = FarmingBusinessGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * Copied from the menu; in the shown code it is read only by renderPlayerInfo.
     */
    private final boolean isOwner;

    private String businessName;
    // Set once the member rows' salary boxes and buttons are in the widget list; init clears it.
    private boolean membersAdded;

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

    public FarmingBusinessGUIScreen(FarmingBusinessGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);

        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.isOwner = container.isOwner;

        // Panel size; both background textures and all offsets assume 324 by 196.
        this.f_97726_ = 324;
        this.f_97727_ = 196;

        // Récupérer la donnée playerfarmingbusiness depuis les capabilities
        String playerFarmingBusiness = entity
                .getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables())
                .playerfarmingbusiness;

        // Extraire uniquement le nom du business
        if (playerFarmingBusiness.startsWith("owner:") || playerFarmingBusiness.startsWith("employee:")) {
            // Keeps only the text between the first and second colons, for example
            // "owner:GreenFarm" gives "GreenFarm".
            businessName = playerFarmingBusiness.split(":")[1]; // Récupère uniquement le nom du business
        } else {
            businessName = null; // Pas de business ou format invalide
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/farming_business_gui.png");

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Gérer le texte par défaut pour dailyAmountInput
        if (!dailyAmountInput.m_94155_().isEmpty() && dailyAmountInput.m_6035_() != null) {
            dailyAmountInput.m_93666_(Component.m_237119_());
        } else if (dailyAmountInput.m_94155_().isEmpty() && dailyAmountInput.m_6035_().getString().isEmpty()) {
            dailyAmountInput.m_93666_(Component.m_237115_("Enter salary"));
        }

        // Afficher les membres du business s'il existe
        if (businessName != null) {
            // Member rows are drawn on every frame, but their boxes and buttons are added to the
            // widget list on the first frame only, so typed salaries stay in the boxes shown.
            renderBusinessMembers(guiGraphics, mouseX, mouseY, partialTicks);
        }

        // Tooltips are drawn last so they sit above the member rows.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    private void renderBusinessMembers(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Expected entry form is name:owner:ownerName:salary:employees:emp:sal,emp:sal with
        // entries joined by semicolons; "GreenFarm:owner:Alex:50:employees:Sam:20,Kim:10" gives
        // owner Alex at 50 and employees "Sam:20" and "Kim:10".
        String businessEmployeesData = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_employees;


        // Returning here leaves membersAdded false, so the row widgets are added on a later frame
        // once the data arrives.
        if (businessEmployeesData == null || businessEmployeesData.isEmpty()) {
            System.err.println("[Error] No business data found.");
            return;
        }

        String ownerName = null;
        String ownerSalary = "0";
        String[] employees = new String[0];

        // Find business data
        String[] entries = businessEmployeesData.split(";");
        for (String entry : entries) {
            // The prefix needs the exact business name followed by ":owner:"; only the first
            // matching entry is used.
            if (entry.startsWith(businessName + ":owner:")) {
                String[] parts = entry.split(":");
                // With fewer than four parts ownerName stays null, which leads to the error branch
                // below and suppresses the Resign button.
                if (parts.length >= 4) {
                    ownerName = parts[2];
                    ownerSalary = parts[3];
                    int employeeIndex = entry.indexOf(":employees:");
                    if (employeeIndex != -1) {
                        String employeesSection = entry.substring(employeeIndex + ":employees:".length());
                        // An empty employees section gives no rows rather than one blank name.
                        employees = employeesSection.isEmpty() ? new String[0] : employeesSection.split(",");
                    }
                }
                break;
            }
        }

        // Rows start 50 pixels below the panel top; the owner row adds 5 more, and each row takes
        // 35 pixels: text, then the box 10 below with its button beside it.
        int startY = this.f_97736_ + 50; // Starting Y position for rendering

        // Render the owner first
        if (ownerName != null) {
            startY += 5;
            guiGraphics.m_280056_(this.f_96547_, ownerName + " - Salary: " + ownerSalary + " $/day", this.f_97735_ + 110, startY, -16777216, false);
        
            // Input field for owner salary
            EditBox ownerSalaryInput = new EditBox(this.f_96547_, this.f_97735_ + 110, startY + 10, 70, 18, Component.m_237115_("Enter salary"));
            // At most 10 characters can be typed.
            ownerSalaryInput.m_94199_(10);
            if (!membersAdded) this.m_142416_(ownerSalaryInput);
        
            // Button to update owner's salary
            String finalOwnerName = ownerName; // Make ownerName effectively final
            // Each button's lambda reads its own box, so the added button sends the text of the
            // added box, unchecked; the position is the player's current coordinates truncated
            // toward zero, so -3.7 becomes -3.
            Button updateOwnerSalaryButton = Button.m_253074_(Component.m_237115_("Set salary"), e -> {
                Map<String, String> playerPayments = new HashMap<>();
                playerPayments.put(finalOwnerName, ownerSalaryInput.m_94155_());
        
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessGUIButtonMessage(
                    10, // Salary update action ID
                    (int) entity.m_20185_(),
                    (int) entity.m_20186_(),
                    (int) entity.m_20189_(),
                    playerPayments
                ));
            }).m_252987_(ownerSalaryInput.m_252754_() + ownerSalaryInput.m_5711_() + 5, ownerSalaryInput.m_252907_() - 1, 80, 20).m_253136_();
            if (!membersAdded) this.m_142416_(updateOwnerSalaryButton);
        
            // Moves down one row height so the first employee row sits below the owner's box.
            startY += 35;
        } else {
            System.err.println("[Error] No owner found for business: " + businessName);
        }

        // Render employees
        for (String employee : employees) {
            String[] parts = employee.split(":");
            if (parts.length >= 1) {
                String employeeName = parts[0];
                // An employee with no colon, such as "Sam", is shown with salary "0".
                String employeeSalary = parts.length > 1 ? parts[1] : "0";
                guiGraphics.m_280056_(this.f_96547_, employeeName + " - Salary: " + employeeSalary + " $/day", this.f_97735_ + 110, startY, -16777216, false);

                // Input field for employee salary
                EditBox employeeSalaryInput = new EditBox(this.f_96547_, this.f_97735_ + 110, startY + 10, 70, 18, Component.m_237115_("Enter salary"));
                employeeSalaryInput.m_94199_(10);
                if (!membersAdded) this.m_142416_(employeeSalaryInput);

                // Button to update this employee's salary
                Button updateEmployeeSalaryButton = Button.m_253074_(Component.m_237115_("Set salary"), e -> {
                    Map<String, String> playerPayments = new HashMap<>();
                    // The lambda captures this row's name and box, so each button updates only its
                    // own employee.
                    playerPayments.put(employeeName, employeeSalaryInput.m_94155_());

                    PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessGUIButtonMessage(
                        10, // Salary update action ID
                        (int) entity.m_20185_(),
                        (int) entity.m_20186_(),
                        (int) entity.m_20189_(),
                        playerPayments
                    ));
                }).m_252987_(employeeSalaryInput.m_252754_() + employeeSalaryInput.m_5711_() + 5, employeeSalaryInput.m_252907_() - 1, 80, 20).m_253136_();
                if (!membersAdded) this.m_142416_(updateEmployeeSalaryButton);

                startY += 35;
            } else {
                System.err.println("[Error] Invalid employee data: " + employee);
            }
        }

        // Add a "Resign" button for employees (if the player is not the owner)
        if (ownerName != null && !entity.m_7755_().getString().equals(ownerName)) {
            resignButton = Button.m_253074_(Component.m_237115_("Resign"), e -> {
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessGUIButtonMessage(
                    20, // Resignation action ID
                    (int) entity.m_20185_(),
                    (int) entity.m_20186_(),
                    (int) entity.m_20189_(),
                    new HashMap<>() // No additional data required
                ));
            }).m_252987_(this.f_97735_ + 241, this.f_97736_ + 20, 80, 20).m_253136_();
            // The field is reassigned every frame, but only the first button is in the widget list
            // and receives clicks.
            if (!membersAdded) this.m_142416_(resignButton);
        }
        // Set even when no owner was found, so nothing is added again until init resets the flag.
        membersAdded = true;
    }

    private void renderPlayerInfo(GuiGraphics guiGraphics, String playerName, String salary, int x, int y, int mouseX, int mouseY, float partialTicks) {
        // Render player info (name and current salary)
        guiGraphics.m_280056_(this.f_96547_, playerName + " - Salary: " + salary + " $/day", x + 90, y + 10, -16777216, false);
    
        // Render the salary input (only for the owner)
        if (this.isOwner) {
            dailyAmountInput.m_252865_(x + 90); // X position for input box
            dailyAmountInput.m_253211_(y + 20); // Y position for input box
            dailyAmountInput.f_93624_ = true;
            dailyAmountInput.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            setDailyPaymentButton.m_264152_(dailyAmountInput.m_252754_() + dailyAmountInput.m_5711_() + 5, dailyAmountInput.m_252907_() - 1);
            setDailyPaymentButton.f_93624_ = true;
        }
    }


    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        // A second full-panel texture is drawn over the first at the same size, so its transparent
        // parts let the first show through.
        guiGraphics.m_280163_(new ResourceLocation("promptium_money:textures/screens/gui_business.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 324, 196, 324, 196);
        RenderSystem.disableBlend();
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Titre de la GUI
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.promptium_money.farming_business_gui.label_business_menu"), 127, 4, -16777216, false);
    
        // Afficher uniquement le nom du business s'il existe
        if (businessName != null) {
            guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("Business Name: ").getString() + businessName, 100, 20, -16777216, false);
        } else {
            guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("No business assigned.").getString(), 100, 20, -16777216, false);
        }
    
        // Récupérer les données "farming_business_money" depuis MapVariables
        String farmingBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money;
        String businessMoney = "0"; // Valeur par défaut
    
        // Entries use the form name:money, for example "GreenFarm:1200;Other:5" gives "1200"; the
        // colon in the prefix stops a name like "Green" from matching "GreenFarm".
        if (farmingBusinessMoney != null && !farmingBusinessMoney.isEmpty() && businessName != null) {
            // Séparer chaque entrée (format : businessName:money;businessName:money)
            String[] entries = farmingBusinessMoney.split(";");
            for (String entry : entries) {
                if (entry.startsWith(businessName + ":")) {
                    businessMoney = entry.split(":")[1]; // Récupérer l'argent du business
                    break;
                }
            }
        }
    
        // Afficher l'argent du business
        guiGraphics.m_280056_(this.f_96547_, Component.m_237115_("Business Money: ").getString() + businessMoney + " $", 100, 30, -16777216, false);
        // The procedure's returned text is drawn as a fourth line under the money.
        guiGraphics.m_280056_(this.f_96547_, FarminsellgraphprocProcedure.execute(world), 100, 40, -16777216, false);
    }
    
    
    
    

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Init also runs on resize and clears the widget list, so resetting the flag lets the next
        // frame add the member rows again.
        membersAdded = false;

        // Coordinates are taken once at init and truncated, so the navigation buttons send where
        // the player stood when the screen opened.
        int x = (int) entity.m_20185_();
        int y = (int) entity.m_20186_();
        int z = (int) entity.m_20189_();

        // Initialisation de la zone de texte pour le salaire
        dailyAmountInput = new EditBox(this.f_96547_, this.f_97735_ + 90, this.f_97736_ + 50, 70, 18, Component.m_237115_("Enter salary"));
        dailyAmountInput.m_94199_(10);
        // Registered as a child only, not a renderable, so it is not drawn by super; hidden, so
        // it takes no clicks or typing while nothing shows it.
        this.m_7787_(dailyAmountInput);
        dailyAmountInput.f_93624_ = false;
        
    
        button_farming = Button.m_253074_(Component.m_237115_("Farming"), e -> {
            // Farming sends action 0 with an empty map.
            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new FarmingBusinessGUIButtonMessage(0, x, y, z, new HashMap<>()));
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 20, 61, 20).m_253136_();
        guistate.put("button:button_farming", button_farming);
        this.m_142416_(button_farming);

        button_mining = Button.m_253074_(Component.m_237115_("Mining"), e -> {
            // Mining sends a MiningBusinessGUIButtonMessage with index 1, a different message type
            // from the other buttons here.
            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MiningBusinessGUIButtonMessage(1, x, y, z, new HashMap<>()));
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 39, 56, 20).m_253136_();
        guistate.put("button:button_mining", button_mining);
        this.m_142416_(button_mining);

        

        // Boutons sans action pour l'instant
        button_crafting = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_crafting"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 58, 67, 20).m_253136_();
        guistate.put("button:button_crafting", button_crafting);
        this.m_142416_(button_crafting);
        button_casino = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_casino"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 115, 56, 20).m_253136_();
        guistate.put("button:button_casino", button_casino);
        this.m_142416_(button_casino);
        button_stock_exchange = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_stock_exchange"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 77, 93, 20).m_253136_();
        guistate.put("button:button_stock_exchange", button_stock_exchange);
        this.m_142416_(button_stock_exchange);
        button_crypto = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_crypto"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 96, 56, 20).m_253136_();
        guistate.put("button:button_crypto", button_crypto);
        this.m_142416_(button_crypto);
        button_oil_business = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_oil_business"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 153, 87, 20).m_253136_();
        guistate.put("button:button_oil_business", button_oil_business);
        this.m_142416_(button_oil_business);
        button_bank = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_bank"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 134, 46, 20).m_253136_();
        guistate.put("button:button_bank", button_bank);
        this.m_142416_(button_bank);
        // Like the buttons above, it is stored in guistate and added to the screen, but clicking
        // it does nothing.
        button_next_page = Button.m_253074_(Component.m_237115_("gui.promptium_money.farming_business_gui.button_next_page"), e -> {
        }).m_252987_(this.f_97735_ + 2, this.f_97736_ + 174, 66, 20).m_253136_();
        guistate.put("button:button_next_page", button_next_page);
        this.m_142416_(button_next_page);
    }

}
