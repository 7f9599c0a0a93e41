/*
 * Draws a scrollable, zoomable grid of the chunks that belong to the player's mayor city, coloured
 * by sale, rent and ownership state, with hover tooltips and a legend. Each frame it reads all of
 * its data from world-wide strings in PromptiumMoneyModVariables.MapVariables, splits them on ';'
 * and ':', and matches chunks by their "x,z" key. The grid is placed relative to the city's
 * smallest chunk X and Z, shifted by offsetX/offsetZ, and sized by getViewSize, which depends on
 * zoomLevel. The arrow and zoom buttons change those fields and rebuild the widgets, and the next
 * label pass clamps the offsets and redraws.
 */
package net.mcreator.promptium_money.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.CityChunkMapGUIButtonMessage;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityChunkMapGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CityChunkMapGUIScreen extends AbstractContainerScreen<CityChunkMapGUIMenu> {
	private final static HashMap<String, Object> guistate = CityChunkMapGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Scroll position in chunks, counted from the city's smallest chunk X and Z; the buttons only
	 * stop these at 0, and the label pass caps the upper bound.
	 */
	private int offsetX = 0;
	private int offsetZ = 0;
	private final int chunkPadding = 2;

	// Number of chunks shown per side, scaled inversely with the zoom level and kept even
	private int getViewSize() {
	int baseZoom = 10;
	int baseView = 8;
	// Worked values: zoom 10 gives 8; zoom 12 gives 8 × 0.833 = 6.67, rounded to 7 and then bumped
	// to 8; zoom 4 gives 20, clamped to 16; zoom 20 gives 4.
	float ratio = (float) baseZoom / zoomLevel;
	int viewSize = Math.round(baseView * ratio);
	viewSize = Math.max(minViewSize, Math.min(maxViewSize, viewSize));
	// An odd size is raised by one. Because both bounds are even, this cannot leave the 4 to 16
	// range; for example, 13 becomes 14.
	if (viewSize % 2 != 0) viewSize++;
	return viewSize;
}
	private final int minViewSize = 4;
	private final int maxViewSize = 16;
	/**
	 * Set once the first offset has been taken from the city spawn, so later frames keep whatever
	 * scrolling the player has done.
	 */
	private boolean centered = false;
	/**
	 * Side length in pixels of one chunk cell. The buttons move it in steps of 2 within
	 * minZoom..maxZoom, so starting from 10 it stays even.
	 */
	private int zoomLevel = 10;
	private final int minZoom = 4;
	private final int maxZoom = 20;

	public CityChunkMapGUIScreen(CityChunkMapGUIMenu container, Inventory inventory, Component text) {
		// The text passed in is not used as the title; an empty component is given instead.
		super(container, inventory, Component.m_237119_());
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 250 by 180; every button position in the init method is derived from these
		// values and the panel corner.
		this.f_97726_ = 250;
		this.f_97727_ = 180;
	}

	private static final ResourceLocation texture = new ResourceLocation("promptium_money:textures/screens/city_chunk_map_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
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
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The city comes from the player's capability; if that capability is absent, a fresh
		// PlayerVariables supplies the value.
		String city = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		// With no city chunk data the method returns early, so the legend is not drawn either.
		if (allChunks == null || allChunks.isEmpty())
			return;

		List<String> chunkList = new ArrayList<>();
		// Entries look like "x,z:city". Only entries with exactly two ':' parts that name the
		// player's city are kept, and only their "x,z" part is stored.
		for (String entry : allChunks.split(";")) {
			String[] parts = entry.split(":");
			if (parts.length == 2 && parts[1].equals(city))
				chunkList.add(parts[0]);
		}
		if (chunkList.isEmpty())
			return;

		// Bounding box over the parsable entries; malformed coordinates are skipped instead of
		// aborting the frame.
		int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
		for (String coords : chunkList) {
			String[] split = coords.split(",");
			if (split.length == 2) {
				try {
					int x = Integer.parseInt(split[0]);
					int z = Integer.parseInt(split[1]);
					minX = Math.min(minX, x);
					minZ = Math.min(minZ, z);
					maxX = Math.max(maxX, x);
					maxZ = Math.max(maxZ, z);
				} catch (NumberFormatException ignored) {}
			}
		}

		int spawnChunkX = 0, spawnChunkZ = 0;
		// Spawn entries have six ':' fields: city, block x, y, z, then chunk x and z. The first
		// match sets offsets that put the spawn chunk near the middle; for example, spawn chunk X
		// 10, minX 3 and view 8 give offsetX 10 − 3 − 4 = 3. A number error leaves centered false,
		// so the lookup is retried on the next frame.
		if (!centered) {
			String spawns = PromptiumMoneyModVariables.MapVariables.get(world).city_spawns;
			for (String entry : spawns.split(";")) {
				String[] parts = entry.split(":");
				if (parts.length == 6 && parts[0].equals(city)) {
					try {
						int spawnX = Integer.parseInt(parts[1]);
						int spawnZ = Integer.parseInt(parts[3]);
						spawnChunkX = Integer.parseInt(parts[4]);
						spawnChunkZ = Integer.parseInt(parts[5]);
						offsetX = Math.max(0, spawnChunkX - minX - getViewSize() / 2);
						offsetZ = Math.max(0, spawnChunkZ - minZ - getViewSize() / 2);
						centered = true;
						break;
					} catch (NumberFormatException e) {
						break;
					}
				}
			}
		}

		// Caps each offset so the window never runs past the last city chunk. For example, a
		// 12-chunk span with view 8 allows at most 4, and a span smaller than the view forces 0.
		offsetX = Math.min(offsetX, Math.max(0, (maxX - minX + 1) - getViewSize()));
		offsetZ = Math.min(offsetZ, Math.max(0, (maxZ - minZ + 1) - getViewSize()));

		// Grid origin in panel-relative pixels; the hover tests subtract the panel corner from the
		// mouse position so both are compared in the same space.
		int originX = 85;
		int originY = 40;
		int hoveredChunkX = Integer.MIN_VALUE, hoveredChunkZ = Integer.MIN_VALUE;
		String hoveredStatus = "";

		for (String coords : chunkList) {
			String[] split = coords.split(",");
			if (split.length != 2) continue;
			try {
				int x = Integer.parseInt(split[0]);
				int z = Integer.parseInt(split[1]);
				int localX = x - minX - offsetX;
				int localZ = z - minZ - offsetZ;
				// Chunks outside the current window are skipped, so at most getViewSize() squared
				// cells are drawn.
				if (localX < 0 || localX >= getViewSize() || localZ < 0 || localZ >= getViewSize()) continue;
				// Cells are zoomLevel plus 2 pixels apart; for example, at zoom 10, local column 3
				// starts 36 pixels right of the origin.
				int dx = localX * (zoomLevel + chunkPadding);
				int dz = localZ * (zoomLevel + chunkPadding);
				int px = originX + dx;
				int pz = originY + dz;

				String chunkKey = x + "," + z;
				String status = "none";
				// Availability entries are "x,z:status". Without a match the status stays "none",
				// which is drawn and labelled as a plain city chunk.
				String availability = PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability;
				for (String availEntry : availability.split(";")) {
					String[] parts = availEntry.split(":");
					if (parts.length == 2 && parts[0].trim().equals(chunkKey)) {
						status = parts[1].trim();
						break;
					}
				}

				// A matching three-field ownership entry turns "sell" into "bought" and any other
				// status except "bought" into "rented".
				String ownershipData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
				for (String entry : ownershipData.split(";")) {
					String[] parts = entry.split(":");
					if (parts.length == 3 && parts[1].trim().equals(chunkKey)) {
						// Check if this is a rental or purchase by looking at availability
						if (status.equals("sell")) {
							status = "bought";
						} else if (!status.equals("bought")) {
							status = "rented";
						}
						break;
					}
				}

				// These colours are the same ones the legend swatches use.
				int color;
				switch (status) {
					case "sell": color = 0xFFFF0000; break;
					case "rent": color = 0xFFFFFF00; break;
					case "bought": color = 0xFF0000FF; break;
					case "rented": color = 0xFFFFA500; break;
					default: color = 0xFF00FF00; break;
				}

				// A full black square with the colour inset by one pixel leaves a one-pixel
				// border.
				guiGraphics.m_280509_(px, pz, px + zoomLevel, pz + zoomLevel, 0xFF000000);
				guiGraphics.m_280509_(px + 1, pz + 1, px + zoomLevel - 1, pz + zoomLevel - 1, color);

				// The bounds are inclusive on both sides; the 2-pixel gap between cells keeps two
				// neighbours from matching the same mouse position.
				if ((mouseX - this.f_97735_) >= px && (mouseX - this.f_97735_) <= px + zoomLevel &&
						(mouseY - this.f_97736_) >= pz && (mouseY - this.f_97736_) <= pz + zoomLevel) {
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

		// The spawn is looked up again on every frame, separately from the centring step. It is
		// drawn after the chunk loop, so its purple cell covers any city chunk in the same spot.
		int citySpawnChunkX = 0, citySpawnChunkZ = 0;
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
					int chunkX = citySpawnChunkX;
					int chunkZ = citySpawnChunkZ;
					int localX = chunkX - minX - offsetX;
					int localZ = chunkZ - minZ - offsetZ;
					// The spawn cell and its tooltip appear only when the spawn chunk lies inside
					// the visible window.
					if (localX >= 0 && localX < getViewSize() && localZ >= 0 && localZ < getViewSize()) {
						int dx = localX * (zoomLevel + chunkPadding);
						int dz = localZ * (zoomLevel + chunkPadding);
						int px = originX + dx;
						int pz = originY + dz;
						guiGraphics.m_280509_(px, pz, px + zoomLevel, pz + zoomLevel, 0xFF000000);
						guiGraphics.m_280509_(px + 1, pz + 1, px + zoomLevel - 1, pz + zoomLevel - 1, 0xFFAA00FF);
						if ((mouseX - this.f_97735_) >= px && (mouseX - this.f_97735_) <= px + zoomLevel &&
								(mouseY - this.f_97736_) >= pz && (mouseY - this.f_97736_) <= pz + zoomLevel) {
							List<FormattedCharSequence> tooltip = List.of(
									Component.m_237113_("City Spawn").m_7532_(),
									Component.m_237113_("Chunk: " + chunkX + "," + chunkZ).m_7532_(),
									Component.m_237113_("Coords: " + spawnX + ", " + spawnY + ", " + spawnZ).m_7532_()
							);
							// The position comes from the spawn chunk, which need not be a listed
							// city chunk.
							int tooltipX = originX + (chunkX - minX - offsetX) * (zoomLevel + chunkPadding) + zoomLevel + chunkPadding;
							// The tooltip starts just right of the cell and is raised by one font
							// line per tooltip line plus 2 pixels, so it sits above the cell's top
							// edge.
							int tooltipY = originY + (chunkZ - minZ - offsetZ) * (zoomLevel + chunkPadding) - f_96547_.f_92710_ * tooltip.size() - 2;
							guiGraphics.m_280245_(f_96547_, tooltip, tooltipX, tooltipY);
						}
					}
				} catch (NumberFormatException ignored) {}
			}
		}

		// Integer.MIN_VALUE marks that no chunk cell was hovered this frame.
		if (hoveredChunkX != Integer.MIN_VALUE) {
			boolean isSpawnChunk = false;
			if (citySpawn != null) {
				String[] coords = citySpawn.split(",");
				if (coords.length == 3) {
					try {
						isSpawnChunk = (hoveredChunkX == citySpawnChunkX && hoveredChunkZ == citySpawnChunkZ);
					} catch (NumberFormatException ignored) {}
				}
			}
			// The spawn chunk already has its own tooltip, so the generic chunk tooltip is left
			// out for it.
			if (!isSpawnChunk) {
				String ownershipData = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
				String chunkOwner = "";
				String hoveredChunkKey = hoveredChunkX + "," + hoveredChunkZ;
				for (String entry : ownershipData.split(";")) {
					String[] parts = entry.split(":");
					// The first field of the matching ownership entry is shown as the owner or
					// tenant name.
					if (parts.length == 3 && parts[1].trim().equals(hoveredChunkKey)) {
						chunkOwner = parts[0];
						break;
					}
				}
				List<FormattedCharSequence> tooltip = new ArrayList<>();
				tooltip.add(Component.m_237113_("Chunk: " + hoveredChunkX + "," + hoveredChunkZ).m_7532_());
				tooltip.add(Component.m_237113_("Status: " + hoveredStatus).m_7532_());
				// A name line is added only when the status label is Bought or Rented.
				if (!chunkOwner.isEmpty()) {
					if (hoveredStatus.equals("Bought"))
						tooltip.add(Component.m_237113_("Owner: " + chunkOwner).m_7532_());
					else if (hoveredStatus.equals("Rented"))
						tooltip.add(Component.m_237113_("Tenant: " + chunkOwner).m_7532_());
				}
				int tooltipX = originX + (hoveredChunkX - minX - offsetX) * (zoomLevel + chunkPadding) + zoomLevel + chunkPadding;
				int tooltipY = originY + (hoveredChunkZ - minZ - offsetZ) * (zoomLevel + chunkPadding) - f_96547_.f_92710_ * tooltip.size() - 2;
				guiGraphics.m_280245_(f_96547_, tooltip, tooltipX, tooltipY);
			}
		}
		// The legend sits in the panel's top-left corner, with one swatch and label every 10
		// pixels.
		int legendY = 4;
		int legendStartX = 5;
		guiGraphics.m_280056_(f_96547_, "Legend:", legendStartX, legendY, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 10, legendStartX + 8, legendY + 18, 0xFFAA00FF);
		guiGraphics.m_280056_(f_96547_, "City spawn", legendStartX + 10, legendY + 10, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 20, legendStartX + 8, legendY + 28, 0xFF00FF00);
		guiGraphics.m_280056_(f_96547_, "City chunks", legendStartX + 10, legendY + 20, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 30, legendStartX + 8, legendY + 38, 0xFFFFFF00);
		guiGraphics.m_280056_(f_96547_, "For rent", legendStartX + 10, legendY + 30, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 40, legendStartX + 8, legendY + 48, 0xFFFF0000);
		guiGraphics.m_280056_(f_96547_, "For sale", legendStartX + 10, legendY + 40, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 50, legendStartX + 8, legendY + 58, 0xFFFFA500);
		guiGraphics.m_280056_(f_96547_, "Rented", legendStartX + 10, legendY + 50, 0x000000, false);
		guiGraphics.m_280509_(legendStartX, legendY + 60, legendStartX + 8, legendY + 68, 0xFF0000FF);
		guiGraphics.m_280056_(f_96547_, "Bought", legendStartX + 10, legendY + 60, 0x000000, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Init is re-run by every arrow and zoom button, so the old widgets are cleared first.
		this.m_169413_();
		// Left and up stop at 0. Right and down only grow here and are capped by the clamp in the
		// label pass on the next frame.
		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2190"), button -> {
			offsetX = Math.max(0, offsetX - 1);
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 50, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2192"), button -> {
			offsetX++;
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 75, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2191"), button -> {
			offsetZ = Math.max(0, offsetZ - 1);
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 100, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("\u2193"), button -> {
			offsetZ++;
			this.m_7856_();
		}).m_252987_(this.f_97735_ + 125, this.f_97736_ + this.f_97727_ - 25, 20, 20).m_253136_());
		// Zoom changes by 2 and stops at minZoom and maxZoom. getViewSize follows it, and the
		// offset clamp adjusts to the new view size.
		this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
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
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), e -> {
			// Back sends button id 1000 with the menu's position to the server; unlike the city
			// panel's buttons, nothing is run locally.
			PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new CityChunkMapGUIButtonMessage(1000, x, y, z));
		}).m_252987_(this.f_97735_ + this.f_97726_ - 55, this.f_97736_ + 4, 50, 20).m_253136_());
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is Escape in GLFW; it is consumed here instead of being passed to the
		// parent.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

}
