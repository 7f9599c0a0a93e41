// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The two vanilla tabs promptium_money adds to. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks");
	public static final ResourceKey<CreativeModeTab> f_256731_ = register("spawn_eggs");

	private static ResourceKey<CreativeModeTab> register(String id) {
		ForgeRegistries.CREATIVE_MODE_TABS.register(new ResourceLocation(id), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + id)).m_257652_());
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id));
	}
}
