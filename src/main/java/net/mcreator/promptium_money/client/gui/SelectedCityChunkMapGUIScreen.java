/*
 * Draws a scrollable, zoomable grid of one city's chunks, colored by sale, rent and ownership
 * status, with a spawn marker, hover tooltips and a legend. All map data comes from
 * semicolon-separated strings in the world's MapVariables: city_chunk, chunk_availability,
 * player_chunk and city_spawns. m_280003_ parses these again on every call. The scroll and zoom
 * buttons built in m_7856_ change offsetX, offsetZ and zoomLevel and then call m_7856_ again. The
 * next draw clamps the offsets and gets the visible grid size from zoomLevel through getViewSize.
 * The city comes from the menu's cityName, which Back also sends to the server.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.SelectedCityChunkMapGUIButtonMessage;
import net.mcreator.promptium_money.world.inventory.SelectedCityChunkMapGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SelectedCityChunkMapGUIScreen extends AbstractContainerScreen<SelectedCityChunkMapGUIMenu> {
	private static final HashMap<String, Object> guistate = SelectedCityChunkMapGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private int offsetX = 0;
	private int offsetZ = 0;
	private final int chunkPadding = 2; // Padding between chunks in pixels


	// View size configuration
	private int getViewSize() {
		// Scale view size with zoom, but keep it reasonable
		int baseZoom = 10;
		int baseView = 8;
		// The grid side shrinks as zoom grows. zoomLevel 10 gives 8, 20 gives round(8*0.5) = 4,
		// and 4 gives round(20) clamped to 16. For 6, round(13.33) = 13 is odd, so it becomes 14.
		float ratio = baseZoom / (float)zoomLevel;
		int viewSize = Math.round(baseView * ratio);
		// Ensure view size is between min and max
		viewSize = Math.max(minViewSize, Math.min(maxViewSize, viewSize));
		// Make sure viewSize is even for symmetrical view
		if (viewSize % 2 != 0) viewSize++;
		return viewSize;
	}

	// View size limits
	private final int minViewSize = 4;  // Minimum 4x4 chunks
	private final int maxViewSize = 16; // Maximum 16x16 chunks

	/**
	 * Once true, centering is never repeated, so offsets changed by the scroll buttons persist
	 * from one draw to the next.
	 */
	private boolean centered = false; // Track if we've centered on spawn

	/**
	 * This is also the cell side in pixels. The zoom buttons move it in steps of 2, so starting
	 * from 10 it only takes the even values 4 to 20.
	 */
	private int zoomLevel = 10; // Default zoom level
	private final int minZoom = 4;  // Minimum zoom level
	private final int maxZoom = 20; // Maximum zoom level

	public SelectedCityChunkMapGUIScreen(SelectedCityChunkMapGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, Component.m_237119_());
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 250;
		this.f_97727_ = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money", "textures/screens/city_chunk_map_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		String city = this.f_97732_.cityName;
		String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;

		if (allChunks == null || allChunks.isEmpty()) return;

		// Filter chunks for the selected city
		List<String> chunkList = new ArrayList<>();
		// Entries have the form coords:city, and only two-part entries naming this city are kept;
		// "3,-2:Town" contributes "3,-2".
		for (String entry : allChunks.split(";")) {
			String[] parts = entry.split(":");
			if (parts.length == 2 && parts[1].equals(city)) {
				chunkList.add(parts[0]);
			}
		}

		// An empty string or a city with no chunks returns before anything is drawn, the legend
		// included.
		if (chunkList.isEmpty()) return;

		// Find min/max, which may be used for spawn centering
		int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;

		for (String coords : chunkList) {
			String[] split = coords.split(",");
			if (split.length != 2) continue;
			try {
				int x = Integer.parseInt(split[0]);
				int z = Integer.parseInt(split[1]);
				minX = Math.min(minX, x);
				minZ = Math.min(minZ, z);
				maxX = Math.max(maxX, x);
				maxZ = Math.max(maxZ, z);
			} catch (NumberFormatException ignored) {}
		}

		// Only update offsetX and offsetZ from minX/minZ if not centered on spawn
		// (so user can scroll), but always keep them in bounds.
		int startX = 85;
		// The grid origin uses the same frame as mouseX - f_97735_ and mouseY - f_97736_ in the
		// hover tests below.
		int startY = 40;

		// Track hovered chunk
		int hoveredChunkX = Integer.MIN_VALUE;
		int hoveredChunkZ = Integer.MIN_VALUE;
		String hoveredStatus = "";

		int spawnChunkX = 0;
		int spawnChunkZ = 0;

		// Only center once, on first render
		if (!centered) {
			String spawns = PromptiumMoneyModVariables.MapVariables.get(world).city_spawns;
			// Spawn entries have the form city:x:y:z:chunkX:chunkZ. For example, spawn chunk X 12
			// with minX 5 and view size 8 gives offsetX = max(0, 12-5-4) = 3, which puts the spawn
			// at local column 4, the middle of the view.
			for (String entry : spawns.split(";")) {
				String[] parts = entry.split(":");
				if (parts.length == 6 && parts[0].equals(city)) {
					try {
						// Validate the spawn coordinates
						Integer.parseInt(parts[1]);
						Integer.parseInt(parts[3]);
						spawnChunkX = Integer.parseInt(parts[4]);
						spawnChunkZ = Integer.parseInt(parts[5]);

						// Set offsets so spawn chunk is centered in the view
						offsetX = Math.max(0, spawnChunkX - minX - (getViewSize()/2));
						offsetZ = Math.max(0, spawnChunkZ - minZ - (getViewSize()/2));
						centered = true;
					} catch (NumberFormatException ignored) {}
					break;
				}
			}
		}
		// Keeps the view inside the bounding box. A box 20 chunks wide with view size 8 caps
		// offsetX at 12, and a box narrower than the view forces 0. This clamp is also the only
		// upper limit on the right and down buttons.
		offsetX = Math.min(offsetX, Math.max(0, (maxX - minX + 1) - getViewSize()));
		offsetZ = Math.min(offsetZ, Math.max(0, (maxZ - minZ + 1) - getViewSize()));

		// Draw chunk boxes and tooltip if hovered
		for (String coords : chunkList) {
			String[] split = coords.split(",");
			if (split.length != 2) continue;
			try {
				int x = Integer.parseInt(split[0]);
				int z = Integer.parseInt(split[1]);

				int localX = x - minX - offsetX;
				int localZ = z - minZ - offsetZ;

				if (localX < 0 || localX >= getViewSize() ||
						localZ < 0 || localZ >= getViewSize()) {
					continue;
				}

				// Cells are zoomLevel+2 pixels apart, so at zoom 10 local column 3 starts at 85+36
				// = 121.
				int px = startX + localX * (zoomLevel + chunkPadding);
				int py = startY + localZ * (zoomLevel + chunkPadding);

				// First get the raw status from chunk availability
				String chunkKey = x + "," + z;
				String status = "none";

				// The first coords:status entry matching this chunk wins; with no match the status
				// stays "none".
				String availability = PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability;
				for (String availEntry : availability.split(";")) {
					String[] parts = availEntry.split(":");
					if (parts.length == 2 && parts[0].trim().equals(chunkKey)) {
						status = parts[1].trim();
						break;
					}
				}

				// Now check if chunk is owned by a player
				String ownershipData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
				// Any player_chunk entry for this chunk turns sell into bought and every other
				// status except bought into rented, so a chunk listed as rent or not listed at all
				// shows as rented once owned.
				for (String entry : ownershipData.split(";")) {
					String[] parts = entry.split(":");
					if (parts.length == 3 && parts[1].trim().equals(chunkKey)) {
						// Chunk is owned or rented - override the status
						if (status.equals("sell")) {
							status = "bought";
						} else if (!status.equals("bought")) { // Don't override if already bought
							status = "rented";
						}
						break;
					}
				}

				// Set color based on final status
				int color = switch (status) {
					case "sell" -> 0xFFFF0000;    // Red - for sale
					case "rent" -> 0xFFFFFF00;    // Yellow - for rent
					case "bought" -> 0xFF0000FF;   // Blue - bought
					case "rented" -> 0xFFFFA500;   // Orange - rented
					default -> 0xFF00FF00;        // Green - other city chunks
				};

				// A black square of side zoomLevel is drawn first, then the color inset by one
				// pixel on each side, which leaves a one-pixel border.
				guiGraphics.m_280509_(px, py, px + zoomLevel, py + zoomLevel, 0xFF000000);
				guiGraphics.m_280509_(px + 1, py + 1, px + zoomLevel - 1, py + zoomLevel - 1, color);

				// The bounds are inclusive, but cells start zoomLevel+2 pixels apart, so at most
				// one cell can match the mouse.
				if (mouseX - this.f_97735_ >= px && mouseX - this.f_97735_ <= px + zoomLevel &&
						mouseY - this.f_97736_ >= py && mouseY - this.f_97736_ <= py + zoomLevel) {
					hoveredChunkX = x;
					hoveredChunkZ = z;
					hoveredStatus = switch (status) {
						case "sell" -> "For sale";
						case "rent" -> "For rent";
						case "bought" -> "Bought";
						case "rented" -> "Rented";
						default -> "City chunks";
					};
				}
			} catch (NumberFormatException ignored) {}
		}

		int citySpawnChunkX = 0;
		int citySpawnChunkZ = 0;

		// City spawn (purple) - always draw if in view
		String spawns = PromptiumMoneyModVariables.MapVariables.get(world).city_spawns;
		String citySpawn = null;
		for (String entry : spawns.split(";")) {
			String[] parts = entry.split(":");
			if (parts.length == 6 && parts[0].equals(city)) {
				citySpawn = parts[1] + "," + parts[2] + "," + parts[3];
				citySpawnChunkX = Integer.parseInt(parts[4]);
				citySpawnChunkZ = Integer.parseInt(parts[5]);
				break;
			}
		}
		if (citySpawn != null) {
			String[] coords = citySpawn.split(",");
			if (coords.length == 3) {
				try {
					int spawnX = Integer.parseInt(coords[0]);
					int spawnY = Integer.parseInt(coords[1]);
					int spawnZ = Integer.parseInt(coords[2]);

					// The spawn chunk is taken from the stored spawn entry
					int chunkX = citySpawnChunkX;
					int chunkZ = citySpawnChunkZ;

					int localX = chunkX - minX - offsetX;
					int localZ = chunkZ - minZ - offsetZ;

					// Only draw if within view bounds
					if (localX >= 0 && localX < getViewSize() && localZ >= 0 && localZ < getViewSize()) {
						int px = startX + localX * (zoomLevel + chunkPadding);
						int py = startY + localZ * (zoomLevel + chunkPadding);

						guiGraphics.m_280509_(px, py, px + zoomLevel, py + zoomLevel, 0xFF000000); // Black border
						guiGraphics.m_280509_(px + 1, py + 1, px + zoomLevel - 1, py + zoomLevel - 1, 0xFFAA00FF); // Purple fill

						if (mouseX - this.f_97735_ >= px && mouseX - this.f_97735_ <= px + zoomLevel &&
								mouseY - this.f_97736_ >= py && mouseY - this.f_97736_ <= py + zoomLevel) {
							List<FormattedCharSequence> tooltip = List.of(
									Component.m_237113_("City Spawn").m_7532_(),
									Component.m_237113_("Chunk: " + chunkX + "," + chunkZ).m_7532_(),
									Component.m_237113_("Coords: " + spawnX + ", " + spawnY + ", " + spawnZ).m_7532_()
							);
							// This tooltip is placed from the spawn cell, which need not be a
							// listed city chunk.
							int tooltipX = startX + (chunkX - minX - offsetX) * (zoomLevel + chunkPadding) + zoomLevel + chunkPadding;
							int tooltipY = startY + (chunkZ - minZ - offsetZ) * (zoomLevel + chunkPadding) - this.f_96547_.f_92710_ * tooltip.size() - 2;
							guiGraphics.m_280245_(this.f_96547_, tooltip, tooltipX, tooltipY);
						}
					}
				} catch (NumberFormatException ignored) {}
			}
		}

		// Draw tooltip for regular chunk if hovered
		if (hoveredChunkX != Integer.MIN_VALUE && !(
				citySpawn != null &&
						citySpawn.split(",").length == 3 && (
						hoveredChunkX == citySpawnChunkX && hoveredChunkZ == citySpawnChunkZ))) {
			// Reached only when a regular cell is hovered and that cell is not the spawn chunk,
			// which already has its own tooltip. The owner is the first player_chunk entry for the
			// key; it is labelled Owner for Bought and Tenant for Rented, and it is left out for
			// any other status.
			String ownershipData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
			String chunkOwner = "";
			String hoveredChunkKey = hoveredChunkX + "," + hoveredChunkZ;
			for (String entry : ownershipData.split(";")) {
				String[] parts = entry.split(":");
				if (parts.length == 3 && parts[1].trim().equals(hoveredChunkKey)) {
					chunkOwner = parts[0];
					break;
				}
			}

			List<FormattedCharSequence> tooltip = new ArrayList<>();
			tooltip.add(Component.m_237113_("Chunk: " + hoveredChunkX + "," + hoveredChunkZ).m_7532_());
			tooltip.add(Component.m_237113_("Status: " + hoveredStatus).m_7532_());
			if (!chunkOwner.isEmpty()) {
				if (hoveredStatus.equals("Bought")) {
					tooltip.add(Component.m_237113_("Owner: " + chunkOwner).m_7532_());
				} else if (hoveredStatus.equals("Rented")) {
					tooltip.add(Component.m_237113_("Tenant: " + chunkOwner).m_7532_());
				}
			}

			// Placed like the spawn tooltip: one cell step right of the cell's left edge, and
			// raised by the line count times the font line height plus 2, so the text ends just
			// above the cell.
			int tooltipX = startX + (hoveredChunkX - minX - offsetX) * (zoomLevel + chunkPadding) + zoomLevel + chunkPadding;
			int tooltipY = startY + (hoveredChunkZ - minZ - offsetZ) * (zoomLevel + chunkPadding) - this.f_96547_.f_92710_ * tooltip.size() - 2;
			guiGraphics.m_280245_(this.f_96547_, tooltip, tooltipX, tooltipY);
		}

		// Draw legend
		int legendY = 4;
		int legendStartX = 5;

		guiGraphics.m_280056_(this.f_96547_, "Legend:", legendStartX, legendY, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 10, legendStartX + 8, legendY + 18, 0xFFAA00FF);
		guiGraphics.m_280056_(this.f_96547_, "City spawn", legendStartX + 10, legendY + 10, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 20, legendStartX + 8, legendY + 28, 0xFF00FF00);
		guiGraphics.m_280056_(this.f_96547_, "City chunks", legendStartX + 10, legendY + 20, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 30, legendStartX + 8, legendY + 38, 0xFFFFFF00);
		guiGraphics.m_280056_(this.f_96547_, "For rent", legendStartX + 10, legendY + 30, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 40, legendStartX + 8, legendY + 48, 0xFFFF0000);
		guiGraphics.m_280056_(this.f_96547_, "For sale", legendStartX + 10, legendY + 40, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 50, legendStartX + 8, legendY + 58, 0xFFFFA500);
		guiGraphics.m_280056_(this.f_96547_, "Rented", legendStartX + 10, legendY + 50, 0, false);

		guiGraphics.m_280509_(legendStartX, legendY + 60, legendStartX + 8, legendY + 68, 0xFF0000FF);
		guiGraphics.m_280056_(this.f_96547_, "Bought", legendStartX + 10, legendY + 60, 0, false);

	}

	@Override
	public void m_7856_() {
		// Each button changes state and then runs m_7856_ again, so the buttons are placed afresh;
		// the map itself picks up the change on the next m_280003_ call.
		super.m_7856_();
		this.m_169413_();
		// Scroll buttons
		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2190"), button -> {
			offsetX = Math.max(0, offsetX - 1); // Scroll left (min 0)
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 50, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2192"), button -> {
			// When already at the edge, the next draw's clamp pulls offsetX back, so the view does
			// not move.
			offsetX++; // Scroll right
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 75, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2191"), button -> {
			offsetZ = Math.max(0, offsetZ - 1); // Scroll up (min 0)
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2193"), button -> {
			offsetZ++; // Scroll down
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 125, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		// Zoom buttons
		this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
			// zoomLevel only changes in steps of 2, and the check keeps it between minZoom and
			// maxZoom.
			if (zoomLevel > minZoom) {
				zoomLevel -= 2;
				this.m_7856_();
			}
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
			if (zoomLevel < maxZoom) {
				zoomLevel += 2;
				this.m_7856_();
			}
		}).m_252987_(this.f_97735_ + 175, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());

		// Back button
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> {
					// Sends the menu's block position together with the city name taken from the
					// menu.
					PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new SelectedCityChunkMapGUIButtonMessage(1000, x, y, z,
							this.f_97732_.cityName));
				}).m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ + 4, 50, 20)
				.m_253136_());
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is consumed here; every other key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}
}
