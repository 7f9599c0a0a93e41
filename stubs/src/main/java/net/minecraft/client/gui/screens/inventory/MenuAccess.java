// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
	T m_6262_();
}
