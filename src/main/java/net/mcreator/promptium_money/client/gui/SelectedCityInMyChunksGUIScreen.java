package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SelectedCityInMyChunksGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.SelectedCityInMyChunksGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Lists the player's own chunks in one city, four per page, each with a Resign button that sends
 * the chunk ID to the server.
 */
public class SelectedCityInMyChunksGUIScreen extends AbstractContainerScreen<SelectedCityInMyChunksGUIMenu> {
	private final String cityName;
	private final int x, y, z;
	private final Player entity;
	private final Level world;

	private int page = 0;
	/**
	 * Four rows at 25 pixels each, starting 30 down, fit above the pagination row at 140.
	 */
	private final int chunksPerPage = 4; // Show 4 chunks per page
	private List<String> filteredChunks = new ArrayList<>();

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/selected_city_in_my_chunks_gui.png");

	public SelectedCityInMyChunksGUIScreen(SelectedCityInMyChunksGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = inventory.f_35978_.m_9236_();
		this.entity = inventory.f_35978_;
		this.x = container.pos.m_123341_();
		this.y = container.pos.m_123342_();
		this.z = container.pos.m_123343_();
		this.cityName = container.cityName;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Clears earlier widgets first, since the page buttons call this method again to rebuild;
		// without it buttons would pile up on each page change.
		this.m_169413_();

		String playerChunkData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
		String playerName = entity.m_7755_().getString();

		// Entries are separated by ";" and shaped "player:chunk:city"; any entry without exactly
		// three parts is skipped.
		filteredChunks = Arrays.stream(playerChunkData.split(";"))
				.filter(entry -> {
					String[] parts = entry.split(":");
					return parts.length == 3 && parts[0].equals(playerName) && parts[2].equals(cityName);
				})
				.map(entry -> entry.split(":")[1]) // Extract chunk ID
				.collect(Collectors.toList());

		// Page 1 with 6 chunks gives start 4 and end 6, so two rows are shown.
		int start = page * chunksPerPage;
		int end = Math.min(start + chunksPerPage, filteredChunks.size());

		for (int i = start; i < end; i++) {
			String chunk = filteredChunks.get(i);
			int offsetY = this.f_97736_ + 30 + (i - start) * 25; // Row spacing of 25

			this.m_142416_(Button.m_253074_(Component.m_237113_("Resign"),
							e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
									new SelectedCityInMyChunksGUIButtonMessage(0, x, y, z, chunk, cityName)))
					.m_252987_(this.f_97735_ + 120, offsetY, 45, 20) // Keep Resign button on the right
					.m_253136_());
		}

		// Small Pagination Buttons (Bottom Corners)
		if (start > 0) {
			// The lambda captures this page's state, so the rebuild reads the updated page value.
			this.m_142416_(Button.m_253074_(Component.m_237113_("<"), e -> { page--; this.m_7856_(); })
					.m_252987_(this.f_97735_ + 10, this.f_97736_ + 140, 20, 20) // Smaller button at the bottom left
					.m_253136_());
		}
		// The next button is shown only while chunks remain beyond this page.
		if (end < filteredChunks.size()) {
			this.m_142416_(Button.m_253074_(Component.m_237113_(">"), e -> { page++; this.m_7856_(); })
					.m_252987_(this.f_97735_ + 140, this.f_97736_ + 140, 20, 20) // Smaller button at the bottom right
					.m_253136_());
		}

// Back Button (at the top-right)
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"),
						e -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
								new SelectedCityInMyChunksGUIButtonMessage(1000, x, y, z, "", "")))
				.m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20) // Position at the top-right
				.m_253136_());

// Refresh Button (left of the Back button)
		this.m_142416_(Button.m_253074_(Component.m_237113_("🔄"),
						e -> { page = 0; this.m_7856_(); }) // Reset to the first page
				.m_252987_(this.f_97735_ + this.f_97726_ - 75, this.f_97736_ - 19, 20, 20) // Position left of the Back button
				.m_253136_());
	}

	/**
	 * Background is drawn before the widgets and tooltips last, so tooltips appear above the
	 * buttons.
	 */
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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// City title (top-left)
		guiGraphics.m_280056_(this.f_96547_, "Chunks in " + cityName, 10, 6, 0xFF000000, false);

		// Calculate the visible range of chunks based on the current page
		int start = page * chunksPerPage;
		int end = Math.min(start + chunksPerPage, filteredChunks.size());

		String playerChunkData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
		String playerName = entity.m_7755_().getString();

		// Loop through filtered chunks to display them
		for (int i = start; i < end; i++) {
			String chunk = filteredChunks.get(i);
			// Must match the button row formula in init, measured from the panel top, so each
			// label lines up with its Resign button.
			int offsetY = 30 + (i - start) * 25; // Adjust offsetY to match the button locations

			// Get the chunk status from SelectedCityInMyChunksGUIMenu (this should return "sell", "rent", etc.)
			String rawStatus = SelectedCityInMyChunksGUIMenu.getChunkStatus(world, chunk);

			// Initialize the owned status based on the raw status (sell -> bought, rent -> rented)
			String status = "";

			// Only the first entry matching this player and chunk counts; its city is not checked
			// here, so a matching entry from another city also sets the status.
			if (playerChunkData != null && !playerChunkData.isEmpty()) {
				for (String entry : playerChunkData.split(";")) {
					String[] parts = entry.split(":");

					// Ensure data format is valid (3 parts) and matches the player and chunk
					if (parts.length == 3 && parts[0].equals(playerName) && parts[1].equals(chunk)) {
						// Check the raw status (sell, rent) and translate it
						if (rawStatus.equals("sell")) {
							status = "bought"; // Change "sell" to "bought"
							// Any status other than sell or rent leaves the label plain with the
							// default color.
							break; // Stop checking once we find the first valid entry
						} else if (rawStatus.equals("rent")) {
							status = "rented"; // Change "rent" to "rented"
						}
						break;
					}
				}
			}

			// Set status text based on status (bought, rented, etc.)
			String statusText = status.equals("bought") ? " (Bought)" :
					status.equals("rented") ? " (Rented)" : "";

			// Set chunk name color based on status
			int color = status.equals("bought") ? 0x00AA00 : // Dark Green for Bought
					status.equals("rented") ? 0xFFAA00 : // Gold for Rented
							0xFF000000; // Black for Default

			// Draw the chunk name with modified color and space between the name and status
			guiGraphics.m_280056_(this.f_96547_, chunk + statusText, 12, offsetY + 6, color, false);
		}

		// Page Number (Bottom Center)
		int totalPages = Math.max(1, (int) Math.ceil(filteredChunks.size() / (double) chunksPerPage));
		// An empty list still shows "Page 1/1" because totalPages is never below 1.
		String pageText = "Page " + (page + 1) + "/" + totalPages;
		int textWidth = this.f_96547_.m_92895_(pageText);
		guiGraphics.m_280056_(this.f_96547_, pageText, (this.f_97726_ - textWidth) / 2, 145, 0x000000, false);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Key 256 is Escape; closing through the player here bypasses the default handling.
		if (keyCode == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}
}
