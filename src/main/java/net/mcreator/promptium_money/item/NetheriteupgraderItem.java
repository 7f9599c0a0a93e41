package net.mcreator.promptium_money.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

/**
 * Stacks to only 2, the same limit as the diamond upgrader.
 */
public class NetheriteupgraderItem extends Item {
	public NetheriteupgraderItem() {
		// At 2 per stack, five upgraders fill three slots: 2, 2 and 1.
		super(new Item.Properties().m_41487_(2).m_41497_(Rarity.COMMON));
	}

	/**
	 * Only the use animation changes here; it does not make the item edible.
	 */
	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		// Every stack gets EAT; the itemstack argument is never read.
		return UseAnim.EAT;
	}
}
