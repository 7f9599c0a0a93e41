/*
 * Shows the distinct city names found in the shared city_chunk map variable, six per page in
 * alphabetical order, each as a button that sends its name to the server in a
 * CitiesListGUIButtonMessage. m_7856_ rebuilds the city list and adds the page's buttons from the
 * map data each time it runs. The arrow buttons and the reset button change currentPage and call
 * it again, so a page turn reflects the current data. m_280003_ draws only the page number, and
 * m_7286_ draws the textured background.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CitiesListGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CitiesListGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CitiesListGUIScreen extends AbstractContainerScreen<CitiesListGUIMenu> {
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * Page size: six rows at 25-pixel spacing from offset 30 end at 30 + 5 * 25 + 20 = 175, inside
     * the 180-pixel panel.
     */
    private final int citiesPerPage = 6;
    /**
     * Zero-based, and m_7856_ does not reset it; only the arrows and the button left of Back
     * change it.
     */
    private int currentPage = 0;
    private List<String> cityNames = new ArrayList<>();

    public CitiesListGUIScreen(CitiesListGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, Component.m_237113_("Cities List"));
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The 200 by 180 panel; the background, the button rows and the navigation positions are
        // all derived from these values.
        this.f_97726_ = 200;
        this.f_97727_ = 180;
    }

    private static final ResourceLocation texture = new ResourceLocation(
            "promptium_money:textures/screens/city_chunk_map_gui.png"
    );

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
        guiGraphics.m_280163_(texture,
                this.f_97735_, this.f_97736_,
                0, 0,
                this.f_97726_, this.f_97727_,
                this.f_97726_, this.f_97727_
        );
        RenderSystem.disableBlend();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.m_169413_();

        // Get all city names from chunk map
        String cityChunks = PromptiumMoneyModVariables.MapVariables
                .get(world)
                .city_chunk;

        // The TreeSet drops duplicate names and sorts them, so city_chunk "a:X;b:Y;c:X" yields [X,
        // Y] and page order stays the same between rebuilds.
        Set<String> cities = new TreeSet<>();
        for (String entry : cityChunks.split(";")) {
            String[] parts = entry.split(":");
            // Only entries with exactly one colon count; an empty entry or one like "a:b:X" is
            // skipped.
            if (parts.length == 2) {
                cities.add(parts[1]);
            }
        }

        // Copied into a list so the page slice can be read by index.
        cityNames = new ArrayList<>(cities);

        // Buttons for each city on the current page
        int start = currentPage * citiesPerPage;
        // With 8 cities, page 0 covers indexes 0 to 5 and page 1 covers 6 and 7; if start has
        // passed the size, the loop adds nothing.
        int end = Math.min(start + citiesPerPage, cityNames.size());
        int yOffset = this.f_97736_ + 30;

        for (int i = start; i < end; i++) {
            String city = cityNames.get(i);
            // The panel top is already included in yOffset, so each row is 30 + 25 * row pixels
            // below it.
            int buttonY = yOffset + ((i - start) * 25);

            // Each button captures its own city and sends id 0 with that name.
            this.m_142416_(Button.m_253074_(
                            Component.m_237113_(city),
                            b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
                                    new CitiesListGUIButtonMessage(0, x, y, z, city)
                            )
                    )
                    .m_252987_(this.f_97735_ + 20, buttonY, 160, 20)
                    .m_253136_());
        }

        // Navigation buttons
        if (start > 0) {
            // Added only after the first page; going back re-reads city_chunk as well.
            this.m_142416_(Button.m_253074_(
                            Component.m_237113_("<"),
                            b -> {
                                currentPage--;
                                this.m_7856_();
                            }
                    )
                    .m_252987_(this.f_97735_ + 20, this.f_97736_ + f_97727_ - 25, 20, 20)
                    .m_253136_());
        }

        // Added while more cities follow this page.
        if (end < cityNames.size()) {
            this.m_142416_(Button.m_253074_(
                            Component.m_237113_(">"),
                            b -> {
                                currentPage++;
                                this.m_7856_();
                            }
                    )
                    .m_252987_(this.f_97735_ + f_97726_ - 40, this.f_97736_ + f_97727_ - 25, 20, 20)
                    .m_253136_());
        }
        // Back button
        this.m_142416_(Button.m_253074_(
                        Component.m_237113_("Back"),
                        b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
                                new CitiesListGUIButtonMessage(1000, x, y, z, ""))
                )
                .m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20)
                .m_253136_());
        // Resets to the first page and rebuilds. It sits left of Back, which sends id 1000 with an
        // empty name; both are 19 pixels above the drawn background.
        this.m_142416_(Button.m_253074_(
                        Component.m_237113_("\uD83D\uDD04"),
                        b -> {
                            currentPage = 0;
                            this.m_7856_();
                        }
                )
                .m_252987_(this.f_97735_ + this.f_97726_ - 75, this.f_97736_ - 19, 20, 20)
                .m_253136_());
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Shows only currentPage + 1, with no total page count.
        guiGraphics.m_280056_(this.f_96547_, "Cities List - Page " + (currentPage + 1),
                10, 10, 0x404040, false);
    }
}
