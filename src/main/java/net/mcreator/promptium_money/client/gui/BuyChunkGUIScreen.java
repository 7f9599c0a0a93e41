/*
 * Lists the chunk coordinates of the menu's city that are marked for sale and not yet owned, five
 * per page, each as a button that sends a purchase message to the server. m_7856_ reads the shared
 * map variables city_chunk, chunk_availability and player_chunk, filters them into chunksForSale
 * and builds that page's buttons. The paging buttons change currentPage and call m_7856_ again, so
 * every page turn re-reads the map data. m_280003_ draws the title, the city's price parsed from
 * chunk_sell_price, and a page counter based on the same list.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.BuyChunkGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.BuyChunkGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BuyChunkGUIScreen extends AbstractContainerScreen<BuyChunkGUIMenu> {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Zero-based page index that m_7856_ does not reset; only the arrow buttons and the button
	 * left of Back change it.
	 */
	private int currentPage = 0;
	private final int chunksPerPage = 5;
	/**
	 * Null until m_7856_ first runs, which is why m_280003_ checks for null before drawing the
	 * page counter.
	 */
	private List<String> chunksForSale;

	public BuyChunkGUIScreen(BuyChunkGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, Component.m_237113_(""));
		this.world = container.world;
		this.x = container.x; this.y = container.y; this.z = container.z;
		this.entity = container.entity;
		// The panel is 200 wide and 180 high, and the background, the centred texts and every
		// button position below are derived from these two values.
		this.f_97726_ = 200;
		this.f_97727_ = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/buy_chunk_gui.png");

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
		// Заголовок
		String title = "Buy chunks in " + this.f_97732_.cityName;
		int titleWidth = this.f_96547_.m_92895_(title);
		// Centred in the 200-wide panel, so a 120-pixel title starts at (200 - 120) / 2 = 40.
		guiGraphics.m_280056_(this.f_96547_, title, (this.f_97726_ - titleWidth) / 2, 10, 0xFF0000, false);

		// Отримуємо ціну чанку через парсинг
		String cityChunkPrice = (PromptiumMoneyModVariables.MapVariables.get(world).chunk_sell_price);
		double chunkPrice = 0.0;

		if (cityChunkPrice.contains(f_97732_.cityName + ":")) {
			try {
				String[] entries = cityChunkPrice.split(",");
				for (String entry : entries) {
					if (entry.startsWith(f_97732_.cityName + ":")) {
						chunkPrice = Double.parseDouble(entry.split(":")[1]);
						break;
					}
				}
			} catch (Exception e) {
				chunkPrice = 0.0;
			}
		}

		guiGraphics.m_280056_(this.f_96547_, String.format("Chunk price: $%.2f", chunkPrice), 10, 25, 0x404040, false);

		// Інформація про сторінку
		if (chunksForSale != null && !chunksForSale.isEmpty()) {
			// Ceiling division: 12 chunks at 5 per page gives ceil(2.4) = 3, shown as "Page 1/3".
			int totalPages = Math.max(1, (int)Math.ceil(chunksForSale.size() / (double)chunksPerPage));
			String pageText = "Page " + (currentPage + 1) + "/" + totalPages;
			int textWidth = this.f_96547_.m_92895_(pageText);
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
		this.m_169413_();
		// Ініціалізуємо список чанків для продажу
		String allCityChunks = (PromptiumMoneyModVariables.MapVariables.get(world)).city_chunk;
		// Availability items are compared whole, so a coordinate counts as for sale only when an
		// item equals coord + ":sell".
		List<String> availability = Arrays.asList((PromptiumMoneyModVariables.MapVariables.get(world)).chunk_availability.split(";"));
		// player_chunk is matched by substring, and a chunk is dropped when any
		// semicolon-separated entry contains ":" + coord + ":". For example, with city_chunk
		// "c1:Beta;c2:Alpha;c3:Beta" and city Beta, c1 and c3 are candidates; if both have a :sell
		// item and an owned entry contains ":c3:", only c1 remains.
		String ownedChunks = (PromptiumMoneyModVariables.MapVariables.get(world)).player_chunk;
		// Отримуємо всі чанки цього міста
		List<String> chunksOfCity = Arrays.stream(allCityChunks.split(";"))
				.filter(entry -> entry.endsWith(":" + f_97732_.cityName))
				.map(entry -> entry.split(":")[0])
				.collect(Collectors.toList());

		// Фільтруємо ті, які позначені для продажу (є запис ":sell")
		chunksForSale = chunksOfCity.stream()
				.filter(chunkCoord -> availability.contains(chunkCoord + ":sell"))
				// Та, які ще не належать комусь
				.filter(chunkCoord ->
						Arrays.stream(ownedChunks.split(";"))
								.noneMatch(owned -> owned.contains(":" + chunkCoord + ":"))
				)
				.collect(Collectors.toList());

		// Кнопки покупки
		int start = currentPage * chunksPerPage;
		// Page slice: with 12 chunks, currentPage 2 gives start 10 and end min(15, 12) = 12, so
		// two buttons are added.
		int end = Math.min(start + chunksPerPage, chunksForSale.size());

		// If the data has shrunk so that start is at or past the list size, end is not above start
		// and no coordinate buttons are added.
		for (int i = start; i < end; i++) {
			// Rows are spaced 20 pixels apart from offset 40, so the fifth row sits at 40 + 4 * 20
			// = 120 below the panel top.
			int yOffset = 40 + ((i - start) * 20);
			String coord = chunksForSale.get(i);

			// Each button captures its own coord and sends id 0 with that coordinate and the city
			// name.
			this.m_142416_(Button.m_253074_(
							Component.m_237113_(coord),
							b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
									new BuyChunkGUIButtonMessage(0, x, y, z, coord, f_97732_.cityName)) // Передаємо cityName
					)
					.m_252987_(this.f_97735_ + 20, this.f_97736_ + yOffset, 160, 20)
					.m_253136_());
		}

		// Кнопки навігації
        if (start > 0) {
			// Added only after the first page; stepping back lowers currentPage and rebuilds,
			// which also re-reads the map data.
			this.m_142416_(Button.m_253074_(
							Component.m_237113_("<"),
							b -> {
								currentPage--;
								this.m_7856_();
							}
					)
					.m_252987_(this.f_97735_ + 20, this.f_97736_ + f_97727_ - 30, 20, 20)
					.m_253136_());
		}

		// Added only while entries remain beyond this page's end.
		if (end < chunksForSale.size()) {
			this.m_142416_(Button.m_253074_(
							Component.m_237113_(">"),
							b -> {
								currentPage++;
								this.m_7856_();
							}
					)
					.m_252987_(this.f_97735_ + this.f_97726_ - 40, this.f_97736_ + f_97727_ - 30, 20, 20)
					.m_253136_());
		}

		// Кнопка оновлення
        this.m_142416_(Button.m_253074_(
				Component.m_237113_("\uD83D\uDD04"),
				b -> {
					// Returns to the first page and rebuilds from fresh map data. This button and
					// Back sit 19 pixels above the drawn background.
					currentPage = 0;
					this.m_7856_();
				}
		)
        		.m_252987_(this.f_97735_ + this.f_97726_ - 75, this.f_97736_ - 19, 20, 20)
        		.m_253136_());

		// Кнопка назад
		this.m_142416_(Button.m_253074_(
				Component.m_237113_("Back"),
				b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(
						new BuyChunkGUIButtonMessage(1000, x, y, z, "", f_97732_.cityName)))
						.m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20)
						.m_253136_());

	}
}
