/*
 * Reads the city named in the player's mayor_city and lets amounts be added to or withdrawn from
 * that city's account. Two text boxes take the amounts, and their buttons send them to the server
 * as CityBankAccountGUIButtonMessage with ids 0 and 1; Back sends id 1000. Whenever m_280003_
 * draws, it fetches mayor_city through the player capability and parses that city's balance from
 * the shared cities_account string. The screen keeps no balance of its own; it only parses amounts
 * and forwards them.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.text.NumberFormat;
import java.util.Locale;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CityBankAccountGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityBankAccountGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * CityBankAccountGUIScreen — interface for managing the mayor's city bank account.
 * Displays available funds and provides input fields for adding or withdrawing amounts.
 * Sends packets via PACKET_HANDLER to the server, using CityBankAccountGUIButtonMessage.
 */
public class CityBankAccountGUIScreen extends AbstractContainerScreen<CityBankAccountGUIMenu> {
    private final Level world; // World reference
    private final Player entity; // Player reference
    private final int x, y, z; // GUI context coordinates

    private EditBox addAmountInput; // Field for entering amount to add
    private EditBox withdrawAmountInput; // Field for entering amount to withdraw

    private static final ResourceLocation texture = new ResourceLocation(
            "promptium_money:textures/screens/city_bank_account_gui.png"
    );

    public CityBankAccountGUIScreen(CityBankAccountGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, Component.m_237113_(""));
        this.world = container.world;
        this.entity = container.entity;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        // A 200 by 110 panel; the inputs at offsets 50 and 80 and the labels at 10 and 30 all lie
        // within this height.
        this.f_97726_ = 200;
        this.f_97727_ = 110;
    }

    // GUI initialization: creates input fields and buttons
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.m_169413_();

        // Input for Add
        addAmountInput = new EditBox(this.f_96547_, this.f_97735_ + 10, this.f_97736_ + 50, 85, 20, Component.m_237113_("Amount to Add"));
        addAmountInput.m_94167_("Add amount");
        addAmountInput.m_94144_(""); // пусто
        // Runs on every text change, passing the prompt string to m_94167_ when the box is empty
        // and null otherwise, so the prompt is set only while nothing is typed.
        addAmountInput.m_94151_(s -> {
            if (s.isEmpty()) {
                addAmountInput.m_94167_("Add amount");
            } else {
                addAmountInput.m_94167_(null);
            }
        });
        // The Add lambda reads this box's text when clicked, not when the button is built.
        this.m_142416_(addAmountInput);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Add"), b -> {
            try {
                // Double.parseDouble trims surrounding whitespace, so " 12.5 " sends 12.5. Empty
                // or non-numeric text throws NumberFormatException, and nothing is sent.
                double amount = Double.parseDouble(addAmountInput.m_94155_());
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
                        new CityBankAccountGUIButtonMessage(0, x, y, z, amount)
                );
            } catch (NumberFormatException e) {
                // ignore invalid input
            }
        }).m_252987_(this.f_97735_ + 105, this.f_97736_ + 50, 50, 20).m_253136_());

        // Input for Withdraw
        withdrawAmountInput = new EditBox(this.f_96547_, this.f_97735_ + 10, this.f_97736_ + 80, 85, 20, Component.m_237113_("Amount to Withdraw"));
        // Same prompt handling as the add box, with its own prompt text.
        withdrawAmountInput.m_94167_("Withdraw amount");
        withdrawAmountInput.m_94144_(""); // пусто
        withdrawAmountInput.m_94151_(s -> {
            if (s.isEmpty()) {
                withdrawAmountInput.m_94167_("Withdraw amount");
            } else {
                withdrawAmountInput.m_94167_(null);
            }
        });
        this.m_142416_(withdrawAmountInput);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Withdraw"), b -> {
            try {
                // Parsed the same way as the add amount but sent with id 1; an invalid entry sends
                // nothing.
                double amount = Double.parseDouble(withdrawAmountInput.m_94155_());
                PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
                        new CityBankAccountGUIButtonMessage(1, x, y, z, amount)
                );
            } catch (NumberFormatException e) {
                // ignore invalid input
            }
        }).m_252987_(this.f_97735_ + 105, this.f_97736_ + 80, 70, 20).m_253136_());




        // Back button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), b -> {
            // Back carries a 0.0 amount because the message constructor always takes one.
            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
                    new CityBankAccountGUIButtonMessage(1000, x, y, z, 0.0)
            );
        }).m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20).m_253136_());
    }

    // Background rendering with custom texture
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        // The whole texture is drawn once over the panel, with the panel size passed as both the
        // region and the texture dimensions.
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_,
                this.f_97726_, this.f_97727_);
        RenderSystem.disableBlend();
    }

    // Renders title and current city balance
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Get mayor's city name
        String cityName = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables())
                .mayor_city;

        // Parse city balance
        String data = PromptiumMoneyModVariables.MapVariables.get(world).cities_account;
        // Stays 0 when the city has no entry or its value cannot be parsed.
        double cityMoney = 0;

        // cities_account holds comma-separated city:amount pairs; with "Town:1234.5,Other:10" and
        // mayor_city Town, the loop stops at the first entry.
        if (data.contains(cityName + ":")) {
            try {
                String[] entries = data.split(",");
                for (String entry : entries) {
                    if (entry.startsWith(cityName + ":")) {
                        cityMoney = Double.parseDouble(entry.split(":")[1]);
                        break;
                    }
                }
            } catch (Exception e) {
                // Reached when an entry has no value after the colon or holds a bad number; the
                // shown balance becomes 0.
                cityMoney = 0;
            }
        }

        String title = "Bank account of " + cityName;
        // The US locale with exactly two fraction digits turns 1234.5 into 1,234.50, displayed as
        // $1,234.50.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        String balance = "$" + numberFormat.format(cityMoney);

        guiGraphics.m_280056_(this.f_96547_, title, 10, 10, 0x000000, false);
        guiGraphics.m_280056_(this.f_96547_, balance, 10, 30, 0x7700, false); // green text
    }

    // Main render call
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    // Intercept ESC and close GUI
    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Any other key code is passed to the superclass; returning true reports this one as
        // handled.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }
}
