/*
 * Rejects a null entity or a null or blank city name, then passes the trimmed name to
 * CreatecityProcedure.createCityWithName with the same world and position.
 */
package net.mcreator.promptium_money.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class OnCreateCityClickedProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String cityName) {
		if (entity == null || cityName == null || cityName.trim().isEmpty())return;

		// Execute la fonction pour create la city
		CreatecityProcedure.createCityWithName(world, x, y, z, entity, cityName.trim());
	}

}
