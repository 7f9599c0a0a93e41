package net.mcreator.promptium_money.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.promptium_money.init.PromptiumMoneyModMenus;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Slotless menu of the player's chunks in one city; it records the block position and the city name it was opened for.
 */
public class SelectedCityInMyChunksGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

	/**
	 * Static, so one map is shared by every instance of this menu class rather than kept per
	 * player.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	private Entity boundEntity = null;
	private BlockEntity boundBlockEntity = null;

	/**
	 * Kept as a field so the whole position object stays readable after construction.
	 */
	public BlockPos pos = BlockPos.f_121853_;
	public String cityName;

	public SelectedCityInMyChunksGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// The opener writes the position, then the city name. Without extra data pos stays at the
		// origin, x, y and z stay 0, cityName stays null and access stays the empty default.
		super(PromptiumMoneyModMenus.SELECTED_CITY_IN_MY_CHUNKS_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		this.internal = new ItemStackHandler(0);
		if (extraData != null) {
			this.pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
			// Read last, after the position, in the same order the opener writes them.
			this.cityName = extraData.m_130277_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		// bound is never set to true here, so this always returns true.
		if (this.bound) {
			// When bound, the item matcher is checked first, then the block entity, then the
			// entity; with all three null it still falls through to true.
			if (this.boundItemMatcher != null)
				return this.boundItemMatcher.get();
			else if (this.boundBlockEntity != null)
				return AbstractContainerMenu.m_38889_(this.access, player, this.boundBlockEntity.m_58900_().m_60734_());
			else if (this.boundEntity != null)
				return this.boundEntity.m_6084_();
		}
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		// No slots exist, so shift-click never moves items.
		return ItemStack.f_41583_;
	}

	/**
	 * Looks a chunk key up in the world's chunk_availability list of "chunk:status" entries
	 * separated by ";". For example, with "1,2:sell;3,4:rent", chunk "3,4" gives "rent".
	 */
	public static String getChunkStatus(Level world, String chunk) {
		// Entries are scanned in order and the first match wins, so a later duplicate for the same
		// chunk is never seen.
		for (String entry : PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability.split(";")) {
			// The trailing colon stops a prefix match on another coordinate, e.g. "1,2" must not
			// match "1,23:sell".
			if (entry.startsWith(chunk + ":")) {
				// Only the text between the first and second colon is returned; "3,4:rent:x" still
				// gives "rent".
				return entry.split(":")[1];
			}
		}
		// A chunk with no availability entry is "none".
		return "none";
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
