/*
 * Builds the list of rentable chunks for the menu's city from three strings in the world's map
 * variables: city_chunk, chunk_availability and player_chunk. It does this again on every widget
 * rebuild. The current page's slice becomes buttons that send RentChunkGUIButtonMessage with id 0,
 * the chunk coordinate and the city, and Back sends id 1000 with an empty coordinate. The label
 * pass reads chunk_rent_price again each time it draws, to show the daily rent, and builds a page
 * counter from the list kept by the last rebuild. Arrow and refresh buttons change currentPage and
 * rebuild, so the list is only as current as the last rebuild.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.RentChunkGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.RentChunkGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Lists the chunks of one city that are offered for rent and not yet taken, five per page, each
 * with a button that asks the server to rent it.
 */
public class RentChunkGUIScreen extends AbstractContainerScreen<RentChunkGUIMenu> {
	/**
	 * Level taken from the menu; every map-variable read in this screen goes through it.
	 */
	private final Level world;
	private final int x, y, z;
	private int currentPage = 0;
	private final int chunksPerPage = 5;
	/**
	 * Null until the first rebuild; the label pass checks for null before drawing the page
	 * counter.
	 */
	private List<String> chunksForRent;

	public RentChunkGUIScreen(RentChunkGUIMenu container, Inventory inventory, Component text) {
		// Empty title, because the label pass draws its own title with the city name.
		super(container, inventory, Component.m_237113_(""));
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.f_97726_ = 200;
		this.f_97727_ = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/rent_chunk_gui.png");

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The city comes from the menu's cityName, the same value that filters the chunks and is
		// sent with every button.
		String title = "Rent chunks in " + this.f_97732_.cityName;
		int titleWidth = this.f_96547_.m_92895_(title);
		// Centered inside the 200-pixel panel: a title 60 pixels wide starts at (200 - 60) / 2 =
		// 70.
		guiGraphics.m_280056_(this.f_96547_, title, (this.f_97726_ - titleWidth) / 2, 10, 0xFF0000, false);

		// Rent prices are stored as comma-separated "city:price" pairs; a missing city or an
		// unparsable number shows 0.00.
		double rentPrice = 0.0;
		try {
			for (String entry : PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price.split(",")) {
				// The colon in the prefix stops city B from matching an entry for city BB; for
				// "A:12.5,B:3" and city B, the rent is 3.00.
				if (entry.startsWith(f_97732_.cityName + ":")) {
					rentPrice = Double.parseDouble(entry.split(":")[1]);
					break;
				}
			}
		} catch (Exception e) {
			rentPrice = 0.0;
		}
		guiGraphics.m_280056_(this.f_96547_, String.format("Daily rent: $%.2f", rentPrice), 10, 25, 0x404040, false);

		if (chunksForRent != null && !chunksForRent.isEmpty()) {
			// Seven chunks give ceil(7 / 5.0) = 2 pages; the max keeps the count at 1 or more.
			int totalPages = Math.max(1, (int) Math.ceil(chunksForRent.size() / (double) chunksPerPage));
			String pageText = "Page " + (currentPage + 1) + "/" + totalPages;
			int textWidth = this.f_96547_.m_92895_(pageText);
			// Drawn 20 pixels above the panel's bottom and centered the same way as the title.
			guiGraphics.m_280056_(this.f_96547_, pageText, (this.f_97726_ - textWidth) / 2, this.f_97727_ - 20, 0, false);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Init is re-run on every page change and refresh, so existing widgets are cleared first.
		this.m_169413_();
		// Entries look like "x,z:city"; the stream below keeps those ending in ":" plus this city
		// and takes the "x,z" before the first colon.
		String allCityChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		// Turned into a list so that contains() can test for an exact "x,z:rent" entry.
		List<String> availability = Arrays.asList(PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability.split(";"));
		// A chunk counts as taken if any owned entry contains ":x,z:", whatever player name comes
		// before it.
		String ownedChunks = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;

		// The city's chunks ("x,z:city" entries) that are marked for rent and that no player holds
		// ("name:x,z:city" entries).
		chunksForRent = Arrays.stream(allCityChunks.split(";"))
				.filter(entry -> entry.endsWith(":" + f_97732_.cityName))
				.map(entry -> entry.split(":")[0])
				.filter(chunkCoord -> availability.contains(chunkCoord + ":rent"))
				.filter(chunkCoord -> Arrays.stream(ownedChunks.split(";")).noneMatch(owned -> owned.contains(":" + chunkCoord + ":")))
				.collect(Collectors.toList());

		// With 12 chunks on currentPage 2, start is 10 and end is min(15, 12) = 12, which gives
		// two buttons.
		int start = currentPage * chunksPerPage;
		int end = Math.min(start + chunksPerPage, chunksForRent.size());

		for (int i = start; i < end; i++) {
			// Rows start 40 below the top and sit 20 pixels apart, so the fifth row is at 120.
			int yOffset = 40 + ((i - start) * 20);
			String coord = chunksForRent.get(i);
			// coord is a new variable on each pass of the loop, so each button rents its own
			// chunk.
			this.m_142416_(Button.m_253074_(Component.m_237113_(coord),
							b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RentChunkGUIButtonMessage(0, x, y, z, coord, f_97732_.cityName)))
					.m_252987_(this.f_97735_ + 20, this.f_97736_ + yOffset, 160, 20)
					.m_253136_());
		}

		// Shown only when earlier chunks exist, which keeps currentPage at zero or above.
		if (start > 0) {
			this.m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
						currentPage--;
						this.m_7856_();
					})
					.m_252987_(this.f_97735_ + 20, this.f_97736_ + f_97727_ - 30, 20, 20)
					.m_253136_());
		}
		// Shown only while chunks remain after this page's slice.
		if (end < chunksForRent.size()) {
			this.m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
						currentPage++;
						this.m_7856_();
					})
					.m_252987_(this.f_97735_ + this.f_97726_ - 40, this.f_97736_ + f_97727_ - 30, 20, 20)
					.m_253136_());
		}

		// Refresh goes back to the first page, since the rebuilt list may be shorter.
		this.m_142416_(Button.m_253074_(Component.m_237113_("\uD83D\uDD04"), b -> {
					currentPage = 0;
					this.m_7856_();
				})
				.m_252987_(this.f_97735_ + this.f_97726_ - 75, this.f_97736_ - 19, 20, 20)
				.m_253136_());

		// Id 1000 with an empty coordinate, where rent buttons use id 0; the city is still sent.
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"),
						b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new RentChunkGUIButtonMessage(1000, x, y, z, "", f_97732_.cityName)))
				.m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20)
				.m_253136_());
	}
}
