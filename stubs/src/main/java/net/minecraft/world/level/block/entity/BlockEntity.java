// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockState blockState;

	protected BlockEntity(BlockState blockState) {
		this.blockState = blockState;
	}

	public BlockState m_58900_() {
		return blockState;
	}
}
