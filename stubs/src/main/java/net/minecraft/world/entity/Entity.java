// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
	private final Level level;
	private double x;
	private double y;
	private double z;

	protected Entity(Level level) {
		super(Entity.class);
		this.level = level;
		gatherCapabilities();
	}

	public Level m_9236_() {
		return level;
	}

	/**
	 * The game gives the custom or type name, not the class name.
	 */
	public Component m_7755_() {
		return Component.m_237113_(getClass().getSimpleName());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public String m_6302_() {
		return m_7755_().getString();
	}

	public void m_213846_(Component message) {
	}

	public ChunkPos m_146902_() {
		return new ChunkPos(m_20183_().m_123341_() >> 4, m_20183_().m_123343_() >> 4);
	}

	/**
	 * Fixed here; the game derives it from the yaw.
	 */
	public Direction m_6350_() {
		return Direction.SOUTH;
	}

	/**
	 * Fixed here; the game gives false once removed.
	 */
	public boolean m_6084_() {
		return true;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public void m_6021_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected int m_8088_() {
		return 0;
	}

	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), (ServerLevel) level, m_8088_());
	}
}
