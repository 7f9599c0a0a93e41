// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.item;

public enum UseAnim {
	NONE, EAT
}
