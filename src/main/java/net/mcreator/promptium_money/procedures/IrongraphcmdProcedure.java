package net.mcreator.promptium_money.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Tells the caller the iron price per stack, the figure the mining screens show.
 */
public class IrongraphcmdProcedure {
	/**
	 * Only a player on the server side is told. Other entities and client-side calls get nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(IronMinsellgraphprocProcedure.execute(world)), false);
	}
}
