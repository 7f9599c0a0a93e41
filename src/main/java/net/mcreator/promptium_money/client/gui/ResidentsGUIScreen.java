/*
 * Builds a paged list of a city's residents from the world's player_chunk string and shows it
 * seven entries per page over a textured background. m_7856_ rebuilds the residents list and
 * places the buttons, and m_280003_ reads that list and the page field to draw the title, a page
 * counter and the current slice. The arrow and refresh buttons change page and then call m_7856_
 * again, so the list is rebuilt and the buttons are placed for the new page. Back sends a
 * ResidentsGUIButtonMessage with the menu's block position to the server.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.ResidentsGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.ResidentsGUIMenu;
import net.mcreator.promptium_money.world.inventory.SelectedCityInMyChunksGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ResidentsGUIScreen extends AbstractContainerScreen<ResidentsGUIMenu> {
	private final Player entity;
	private final Level world;
	private final int x, y, z;
	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/residents_gui.png");

	/**
	 * Rebuilt on every m_7856_ call. The local player's entry is always first, and the others
	 * follow in HashMap iteration order, which is not fixed.
	 */
	private final List<String> residents = new ArrayList<>();
	private int page = 0;
	private final int residentsPerPage = 7;

	public ResidentsGUIScreen(ResidentsGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.entity = inventory.f_35978_;
		this.world = entity.m_9236_();
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		this.x = container.pos.m_123341_();
		this.y = container.pos.m_123342_();
		this.z = container.pos.m_123343_();
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		m_169413_();
		// When the capability is absent, a fresh PlayerVariables supplies the mayor_city used to
		// filter entries.
		String cityName = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY,
				null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;

		// Holds only the local player's name, so the roles loop skips them instead of listing them
		// a second time.
		Set<String> alreadyAdded = new HashSet<>();
		Map<String, Set<String>> roles = new HashMap<>();
		String playerChunkData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;

		residents.clear();

		// Add mayor
		String mayor = entity.m_7755_().getString();
		residents.add(mayor + " (Mayor)");
		alreadyAdded.add(mayor);

		// Parse chunk ownership data
		if (playerChunkData != null && !playerChunkData.isEmpty()) {
			// Entries must have the form player:coords:city; any entry with another part count or
			// another city is skipped. For example, "pl:3,-2:Town" is kept when cityName is
			// "Town".
			for (String entry : playerChunkData.split(";")) {
				String[] parts = entry.split(":");
				if (parts.length != 3) continue;

				String playerName = parts[0];
				String coords = parts[1];
				String city = parts[2];
				if (!city.equals(cityName)) continue;

				// A chunk with status sell adds owner and one with rent adds tenant. Any other
				// status still creates an empty role set, so that player is shown as "name ()".
				String status = SelectedCityInMyChunksGUIMenu.getChunkStatus(world, coords);
				if (!roles.containsKey(playerName)) {
					roles.put(playerName, new HashSet<>());
				}

				if (status.equals("sell")) {
					roles.get(playerName).add("owner");
				} else if (status.equals("rent")) {
					roles.get(playerName).add("tenant");
				}
			}
		}

		// Add to residents list
		for (Map.Entry<String, Set<String>> entry : roles.entrySet()) {
			String name = entry.getKey();
			if (alreadyAdded.contains(name)) continue;
			residents.add(name + " (" + String.join(" & ", entry.getValue()) + ")");
		}

		// Setup pagination buttons
		if (residents.size() > residentsPerPage) {
			if (page > 0) {
				this.m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> {
					page--;
					this.m_7856_();
				}).m_252987_(this.f_97735_ + 10, this.f_97736_ + 140, 20, 20).m_253136_());
			}

			if ((page + 1) * residentsPerPage < residents.size()) {
				this.m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> {
					page++;
					this.m_7856_();
				}).m_252987_(this.f_97735_ + 140, this.f_97736_ + 140, 20, 20).m_253136_());
			}
		}

		// Add back button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> {
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new ResidentsGUIButtonMessage(1000, x, y, z));
		}).m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ - 19, 50, 20).m_253136_());

		// Refresh button, back to the first page
		this.m_142416_(Button.m_253074_(Component.m_237113_("\ud83d\udd04"), button -> {
			this.page = 0;
			this.m_7856_();
		}).m_252987_(this.f_97735_ + this.f_97726_ - 75, this.f_97736_ - 19, 20, 20).m_253136_());
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Draw the GUI title
		guiGraphics.m_280056_(this.f_96547_, "Residents", 10, 5, 0, false);

		// Calculate total pages and draw page indicator
		int totalPages = (int) Math.ceil((double) residents.size() / residentsPerPage);
		// Uses a ceiling division, so 15 entries give 3 pages. The list always holds the local
		// player, so there is at least one page.
		String pageInfo = "Page " + (page + 1) + "/" + totalPages;
		int pageInfoWidth = this.f_96547_.m_92895_(pageInfo);
		guiGraphics.m_280056_(this.f_96547_, pageInfo, this.f_97726_ - pageInfoWidth - 10, 5, 0x555555, false);

		// Calculate range of residents to display on current page
		int start = page * residentsPerPage;
		// Clamps the last page, so page 2 of 15 entries draws indices 14 to 14.
		int end = Math.min(start + residentsPerPage, residents.size());

		// Draw resident names
		for (int i = start; i < end; i++) {
			// Rows are 12 pixels apart starting at y=25, so the seventh row sits at y=97.
			guiGraphics.m_280056_(this.f_96547_, residents.get(i), 10, 25 + (i - start) * 12, 0x000000FF, false);
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is handled here and reported as consumed; every other key goes to the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}
}
