// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.core;

/** Only the type: the registries themselves are ForgeRegistries' in this stand-in. */
public interface Registry<T> {
}
