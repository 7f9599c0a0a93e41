// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	/** Every registry by key, in the order registration fires: blocks before items. */
	public static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
	public static final IForgeRegistry<Block> BLOCKS = create(Registries.f_256747_);
	public static final IForgeRegistry<Item> ITEMS = create(Registries.f_256913_);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create(Registries.f_256798_);
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = create(Registries.f_279569_);

	private static <T> IForgeRegistry<T> create(ResourceKey<? extends Registry<T>> key) {
		IForgeRegistry<T> registry = new IForgeRegistry<>(key);
		ALL.put(key, registry);
		return registry;
	}
}
