// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Entity entity;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permissionLevel;

	public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel) {
		this.entity = entity;
		this.position = position;
		this.level = level;
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public Entity m_81373_() {
		return entity;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	/**
	 * No red styling, unlike the game's failure messages.
	 */
	public void m_81352_(Component message) {
		tell(message);
	}

	/**
	 * allowLogging is ignored; the game also informs operators when it is true.
	 */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) {
		tell(message.get());
	}

	private void tell(Component message) {
		if (entity != null)
			entity.m_213846_(message);
		else
			level.m_7654_().out.println("[server] " + message.getString());
	}
}
