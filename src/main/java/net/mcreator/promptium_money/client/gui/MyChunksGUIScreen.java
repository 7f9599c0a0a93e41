/*
 * Builds a paged list of buttons, one for each city name that GetMyCitiesWithChunksProcedure
 * returns for the menu's player. Each rebuild of the widgets fetches and sorts that list again,
 * then lays out up to six city buttons, the arrow buttons that are needed and a Back button. The
 * arrows change currentPage and run the rebuild again. currentPage is kept between rebuilds, so
 * the arrows move through pages. A city button sends MyChunksGUIButtonMessage with id 0 and its
 * city, and Back sends id 1000 with an empty name; both messages carry the menu's x, y and z.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.MyChunksGUIButtonMessage;
import net.mcreator.promptium_money.procedures.GetMyCitiesWithChunksProcedure;
import net.mcreator.promptium_money.world.inventory.MyChunksGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Lists the cities where the player holds a chunk, six per page; each city button asks the server
 * to open the player's chunks in that city.
 */
public class MyChunksGUIScreen extends AbstractContainerScreen<MyChunksGUIMenu> {
	/**
	 * Block position copied from the menu; it is sent back unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Page size, used both for slicing the list and for deciding which arrows to show.
	 */
	private final int citiesPerPage = 6;
	/**
	 * Zero-based; the title adds one for display.
	 */
	private int currentPage = 0;
	/**
	 * Replaced on every rebuild, so it holds the procedure's answer from the most recent rebuild.
	 */
	private List<String> cityNames = new ArrayList<>();

	public MyChunksGUIScreen(MyChunksGUIMenu container, Inventory inventory, Component text) {
		// The text argument is not used; the screen always passes a fixed title.
		super(container, inventory, Component.m_237113_("My Chunks"));
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 200;
		this.f_97727_ = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/my_chunks_gui.png");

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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Paging calls init again, so the old buttons are cleared first.
		this.m_169413_();

		// The procedure returns the cities in no set order; sorting keeps the pages stable between
		// rebuilds.
		cityNames = new ArrayList<>(GetMyCitiesWithChunksProcedure.execute(entity));
		Collections.sort(cityNames);

		// Page index times page size: with 14 cities on currentPage 2, start is 12 and end is
		// min(18, 14) = 14, which gives two buttons.
		int start = currentPage * citiesPerPage;
		int end = Math.min(start + citiesPerPage, cityNames.size());

		for (int i = start; i < end; i++) {
			String city = cityNames.get(i);
			// Rows start 30 pixels below the top and sit 25 pixels apart, so the sixth row is at
			// 155.
			int buttonY = this.f_97736_ + 30 + ((i - start) * 25);
			// city is a fresh variable on each pass of the loop, so each lambda sends its own
			// name.
			this.m_142416_(Button.m_253074_(Component.m_237113_(city),
							b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MyChunksGUIButtonMessage(0, x, y, z, city)))
					.m_252987_(this.f_97735_ + 20, buttonY, 160, 20)
					.m_253136_());
		}

		// Shown only when earlier cities exist, so pressing it never takes currentPage below zero.
		if (start > 0) {
			this.m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
						currentPage--;
						this.m_7856_();
					})
					.m_252987_(this.f_97735_ + 20, this.f_97736_ + f_97727_ - 25, 20, 20)
					.m_253136_());
		}
		// Shown only while cities remain after this page's slice.
		if (end < cityNames.size()) {
			this.m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
						currentPage++;
						this.m_7856_();
					})
					.m_252987_(this.f_97735_ + f_97726_ - 40, this.f_97736_ + f_97727_ - 25, 20, 20)
					.m_253136_());
		}

		// Back button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"),
						b -> PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new MyChunksGUIButtonMessage(1000, x, y, z, "")))
				.m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20)
				.m_253136_());
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Drawn at 10,10 from the panel's origin; the zero-based page is shifted by one.
		guiGraphics.m_280056_(this.f_96547_, "My Chunks - Page " + (currentPage + 1), 10, 10, 0x404040, false);
	}
}
