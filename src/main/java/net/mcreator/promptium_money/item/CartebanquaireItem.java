/*
 * Defines an epic-rarity item stacking to 64 that also resists fire, and reports eating as its use
 * animation.
 */
package net.mcreator.promptium_money.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class CartebanquaireItem extends Item {
	public CartebanquaireItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.EPIC));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}
}
