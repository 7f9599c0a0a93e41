// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks are kept by position; every unset position holds air. */
public abstract class Level implements LevelAccessor {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final boolean isClientSide;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		// Always true, unlike Minecraft, which gives false when nothing changed.
		return true;
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/** The whole world is loaded. */
	public boolean m_46805_(BlockPos pos) {
		return true;
	}

	public abstract long m_46467_();

	public abstract long m_46468_();

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}
}
