/*
 * Lists the chunks claimed by the player's mayor city, with each one's sale or rent status, and
 * lets the player mark a chunk for sale, for rent or for removal, set the city's sell and rent
 * prices, page through the list and go back. m_7856_ rebuilds CityChunkListPageMenu.chunkList from
 * the world's map variables, then adds three action buttons for each visible row, while m_280003_
 * draws labels for the same rows from that shared list and the current page. Every action goes to
 * the server as a CityChunkListPageButtonMessage carrying a numeric action id and the menu's x, y,
 * z. Row actions set reloadTick, so m_88315_ later rebuilds the screen from the updated map
 * variables.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CityChunkListPageButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityChunkListPageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CityChunkListPageScreen extends AbstractContainerScreen<CityChunkListPageMenu> {

	/**
	 * The same map object that CityChunkListPageMenu holds, so both sides see one set of entries.
	 */
	private final static HashMap<String, Object> guistate = CityChunkListPageMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Zero-based index of the visible page; m_7856_ clamps it to the pages that exist.
	 */
	private int page = 0;
	private final int chunksPerPage = 6;
	private EditBox sellPriceInput;
	private EditBox rentPriceInput;
	/**
	 * -1 means no rebuild is pending; a row button sets it to 1 and m_88315_ counts it down.
	 */
	private int reloadTick = -1;

	public CityChunkListPageScreen(CityChunkListPageMenu container, Inventory inventory, Component text) {
	    super(container, inventory, text);
	    this.world = container.world;
	    this.x = container.x;
	    this.y = container.y;
	    this.z = container.z;
	    this.entity = container.entity;
	    // The panel is 300 by 200; the background blit and the Back button's position both read
	    // these sizes.
	    this.f_97726_ = 300;
	    this.f_97727_ = 200;
	}
	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/city_chunk_list_page.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
	    this.m_280273_(guiGraphics);
	    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	    this.m_280072_(guiGraphics, mouseX, mouseY);

	    // Reload mechanism
	    if (reloadTick > 0) {
	        // Set to 1 by a click, it reaches 0 on the next render, and the render after that
	        // calls m_7856_, so the rebuild comes two frames after the click.
	        reloadTick--;
	    } else if (reloadTick == 0) {
	        this.m_7856_();
	        reloadTick = -1;
	    }
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
	    RenderSystem.setShaderColor(1, 1, 1, 1);
	    RenderSystem.enableBlend();
	    RenderSystem.defaultBlendFunc();
	    // The texture size passed equals the drawn region, so the whole image is drawn once over
	    // the full 300 by 200 panel.
	    guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	    RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
	    // 256 is the GLFW key code for Escape; it is consumed here and handled by calling m_6915_
	    // on the local player instead of the default handling.
	    if (key == 256) {
	        this.f_96541_.f_91074_.m_6915_();
	        return true;
	    }
	    return super.m_7933_(key, b, c);
	}

	// Helper methods
	private void loadCityChunksForPlayer() {
	    // A player with no capability attached gets a fresh PlayerVariables, so city comes from
	    // its default mayor_city.
	    String city = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
	    // The list is cleared first, so a player without a city sees no chunks left from before.
	    CityChunkListPageMenu.chunkList.clear();
	    if (city == null || city.isEmpty()) return;
	    // city_chunk holds entries like "3,-2:Northport;4,-2:Eastvale"; for city Northport only
	    // "3,-2" is kept, and entries whose parts do not split into exactly two pieces are
	    // skipped.
	    String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
	    if (allChunks == null || allChunks.isEmpty()) return;
	    for (String entry : allChunks.split(";")) {
	        String[] parts = entry.split(":");
	        if (parts.length == 2 && parts[1].equals(city)) {
	            String[] coords = parts[0].split(",");
	            if (coords.length == 2) {
	                CityChunkListPageMenu.chunkList.add(coords[0] + "," + coords[1]);
	            }
	        }
	    }
	}

	/**
	 * chunk_availability holds "coord:status" entries split on ";"; matching on coord plus ":"
	 * keeps "1,2" from matching "11,2". A chunk with no entry reports "none".
	 */
	private String getChunkStatus(String chunkCoord) {
	    String availability = PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability;
	    for (String entry : availability.split(";")) {
	        if (entry.startsWith(chunkCoord + ":")) {
	            return entry.split(":")[1];
	        }
	    }
	    return "none";
	}

	/**
	 * Prices are comma-separated "city:price" pairs; with "Northport:50,Eastvale:20" and mayor
	 * city Northport the result is "50". Returns "N/A" when there is no entity, no string or no
	 * matching city.
	 */
	private String getPriceForPlayerCity(String prices) {
	    if (entity == null || prices == null) return "N/A";
	    String city = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
	    for (String entry : prices.split(",")) {
	        String[] parts = entry.split(":");
	        if (parts.length >= 2 && parts[0].equals(city)) {
	            return parts[1];
	        }
	    }
	    return "N/A";
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	    // Calculate total pages for display
	    int totalPages = Math.max(1, (int) Math.ceil(CityChunkListPageMenu.chunkList.size() / (double) chunksPerPage));
	    guiGraphics.m_280056_(this.f_96547_, "Page: " + (page + 1) + "/" + totalPages, 10, 5, -12829636, false);

	    String sellPrice = PromptiumMoneyModVariables.MapVariables.get(world).chunk_sell_price;
	    String rentPrice = PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price;
	    guiGraphics.m_280056_(this.f_96547_, "Sell price: " + getPriceForPlayerCity(sellPrice) + "$", 80, 5, 4210752, false);
	    guiGraphics.m_280056_(this.f_96547_, "Rent price: " + getPriceForPlayerCity(rentPrice) + "$", 195, 5, 4210752, false);

	    int start = page * chunksPerPage;
	    int end = Math.min(start + chunksPerPage, CityChunkListPageMenu.chunkList.size());
	    int startY = 20;
	    int spacing = 25;
	    // Row k on the page is drawn at y = 25 + 25k, matching the buttons that m_7856_ places at
	    // topPos + 20 + 25k.
	    for (int i = start; i < end; i++) {
	        String chunk = CityChunkListPageMenu.chunkList.get(i);
	        String status = getChunkStatus(chunk);

	        // Correction de l'état de status selon les données joueur
	        String playerChunkData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
	        if (playerChunkData != null && !playerChunkData.isEmpty()) {
	            for (String entry : playerChunkData.split(";")) {
	                String[] parts = entry.split(":");
	                // Any three-part player_chunk entry whose middle part equals this chunk marks
	                // it as owned; a chunk listed for sale becomes "bought" and any other status,
	                // "none" included, becomes "rented".
	                if (parts.length == 3 && parts[1].equals(chunk)) {
	                    status = status.equals("sell") ? "bought" : "rented";
	                    break;
	                }
	            }
	        }

	        // Status values other than these four, such as "none", add no suffix.
	        String statusText = switch (status) {
	            case "sell" -> " (For sale)";
	            case "rent" -> " (For rent)";
	            case "bought" -> " (Bought)";
	            case "rented" -> " (Rented)";
	            default -> "";
	        };
	        guiGraphics.m_280056_(this.f_96547_, chunk + statusText, 10, startY + (i - start) * spacing + 5, 255, false);
	    }
	}

	@Override
	public void m_7856_() {
	    super.m_7856_();
	    this.m_169413_();
	    // Each rebuild reloads the shared list first, so rows, page bounds and buttons all reflect
	    // the current map variables.
	    this.loadCityChunksForPlayer();
	    // Java integer division truncates toward zero, so an empty list gives (0 - 1) / 6 = 0 and
	    // 13 chunks give 12 / 6 = 2.
	    int maxPage = (CityChunkListPageMenu.chunkList.size() - 1) / chunksPerPage;
	    page = Math.max(0, Math.min(page, maxPage));
	    int start = page * chunksPerPage;
	    int end = Math.min(start + chunksPerPage, CityChunkListPageMenu.chunkList.size());
	    int startY = f_97736_ + 20;
	    int spacing = 25;
	    for (int i = start; i < end; i++) {
	        final String chunk = CityChunkListPageMenu.chunkList.get(i);
	        int offsetY = startY + (i - start) * spacing;

	        String status = getChunkStatus(chunk);

	        // Correction de status selon propriété du joueur
	        boolean isChunkBoughtOrRented = false;
	        String playerChunkData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
	        if (playerChunkData != null && !playerChunkData.isEmpty()) {
	            for (String entry : playerChunkData.split(";")) {
	                String[] parts = entry.split(":");
	                if (parts.length == 3 && parts[1].equals(chunk)) {
	                    status = status.equals("sell") ? "bought" : "rented";
	                    isChunkBoughtOrRented = true;
	                    break;
	                }
	            }
	        }

	        // Buttons for actions
	        Button sellButton = Button.m_253074_(Component.m_237113_("Sell"), btn -> {
	            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(0, this.x, this.y, this.z, chunk));
	            reloadTick = 1;
	        }).m_252987_(f_97735_ + 125, offsetY, 40, 20).m_253136_();
	        // Sell is disabled once a chunk is owned or already listed for sale, Rent likewise for
	        // rent, and Remove when the chunk has no status.
	        sellButton.f_93623_ = !isChunkBoughtOrRented && !status.equals("sell");
	        this.m_142416_(sellButton);

	        Button rentButton = Button.m_253074_(Component.m_237113_("Rent"), btn -> {
	            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(1, this.x, this.y, this.z, chunk));
	            reloadTick = 1;
	        }).m_252987_(f_97735_ + 170, offsetY, 40, 20).m_253136_();
	        rentButton.f_93623_ = !isChunkBoughtOrRented && !status.equals("rent");
	        this.m_142416_(rentButton);

	        Button removeButton = Button.m_253074_(Component.m_237113_("Remove"), btn -> {
	            PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(2, this.x, this.y, this.z, chunk));
	            reloadTick = 1;
	        }).m_252987_(f_97735_ + 215, offsetY, 50, 20).m_253136_();
	        removeButton.f_93623_ = !isChunkBoughtOrRented && !status.equals("none");
	        this.m_142416_(removeButton);
	    }

	    // Pagination
	    if (start > 0)
	        this.m_142416_(Button.m_253074_(Component.m_237113_("<"), btn -> {
	            // "<" only exists when start is above 0, and the check keeps page from going
	            // negative; each page change runs a full m_7856_ rebuild.
	            if (page > 0) {
	                page--;
	                this.m_7856_();
	            }
	        }).m_252987_(f_97735_ + 10, f_97736_ + 175, 20, 20).m_253136_());
	    if (end < CityChunkListPageMenu.chunkList.size())
	        this.m_142416_(Button.m_253074_(Component.m_237113_(">"), btn -> {
	            // ">" only appears when rows remain past end, so page + 1 always has at least one
	            // chunk.
	            page++;
	            this.m_7856_();
	        }).m_252987_(f_97735_ + 270, f_97736_ + 175, 20, 20).m_253136_());

	    // PRICE INPUTS AND BACK BUTTON

	    this.sellPriceInput = new EditBox(this.f_96547_, this.f_97735_ + 40, this.f_97736_ + 175, 55, 20, Component.m_237113_("Sell price"));
	    // The suggestion text acts as a placeholder: it is shown while the box is empty and
	    // cleared once text is typed.
	    this.sellPriceInput.m_94167_("Sell price");
	    // Each rebuild creates a new, empty box, so text typed but not saved is lost on a page
	    // change or reload.
	    this.sellPriceInput.m_94144_("");
	    this.sellPriceInput.m_94151_(textValue -> {
	        if (textValue.isEmpty())
	            this.sellPriceInput.m_94167_("Sell price");
	        else
	            this.sellPriceInput.m_94167_(null);
	    });
	    this.m_142416_(this.sellPriceInput);

	    this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), btn -> {
	        // Save sends the raw box text as action 3 (sell price) or 4 (rent price) and does not
	        // set reloadTick, so the prices in the header are simply read again on the next label
	        // draw.
	        PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(3, this.x, this.y, this.z, this.sellPriceInput.m_94155_()));
	    }).m_252987_(this.f_97735_ + 100, this.f_97736_ + 175, 40, 20).m_253136_());

	    this.rentPriceInput = new EditBox(this.f_96547_, this.f_97735_ + 155, this.f_97736_ + 175, 60, 20, Component.m_237113_("Rent price"));
	    this.rentPriceInput.m_94167_("Rent price");
	    this.rentPriceInput.m_94144_("");
	    this.rentPriceInput.m_94151_(textValue -> {
	        if (textValue.isEmpty())
	            this.rentPriceInput.m_94167_("Rent price");
	        else
	            this.rentPriceInput.m_94167_(null);
	    });
	    this.m_142416_(this.rentPriceInput);

	    this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), btn -> {
	        PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(4, this.x, this.y, this.z, this.rentPriceInput.m_94155_()));
	    }).m_252987_(this.f_97735_ + 220, this.f_97736_ + 175, 40, 20).m_253136_());

	    this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> {
	        // Action 1000 carries an empty string; the button sits just above the panel's
	        // top-right corner, at topPos - 19.
	        PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkListPageButtonMessage(1000, this.x, this.y, this.z, ""));
	    }).m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20).m_253136_());
	}
}
