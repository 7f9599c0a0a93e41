/*
 * Checks what the mod registers: the item order of each creative tab, including the mod's entries
 * in two vanilla tabs, that all 66 mod items can be given, and that a mod block can be placed and
 * broken in the server's overworld.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.promptium_money.init.PromptiumMoneyModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Items, blocks and creative tabs.
 */
class ItemsBlocksTest {
	/**
	 * Turns each stack the tab displays into its item's registry path, in display order.
	 */
	private static List<String> ids(CreativeModeTab tab) {
		return tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
	}

	@Test
	void tabsListTheirItemsInOrder() {
		// Building a Session sets up the game, which the tab checks need; the session itself is
		// not used.
		new Session();
		// List equality also checks order, so moving an item in a tab fails this test.
		assertEquals(List.of(("bill_10000 billetde_1000 billetde_500 billetde_200 billetde_100 billetde_50 billetde_20 billetde_10 billetde_5 piecede_2 piecede_1"
				+ " cartebanquairedesactivee atm billfactory piecefactory ironpiece pucecb paternfactory ironpuce pucepatern goldenpatern blankpatern pucefactory"
				+ " wifi sanscontact electronique cb puce emeteurdondewifi bill_1000factory bill_500factory bill_200factory bill_100factory bill_50factory"
				+ " bill_20factory bill_10factory bill_5factory billpress piecepress goldenbill billpatern piecepatern goldenpiece piece_2fac piece_1fac"
				+ " liassede_9x_1000 bill").split(" ")), ids(PromptiumMoneyModTabs.MONEY.get()));
		assertEquals(List.of(("fabricateurdor fabricateurdefer fabricateurdediamants fabricateurdeminerais ironupgrader goldupgrader diamondupgrader"
				+ " netheriteupgrader fabricateurdenetherite fabricateurdebloc fabricateurdecobble cobbleupgrader").split(" ")), ids(PromptiumMoneyModTabs.FABRICATEURS.get()));
		assertEquals(List.of("silo", "mining_station"), ids(PromptiumMoneyModTabs.BUSINESS.get()));
		// The vanilla tab is looked up through its registry key to find the mod items added to it.
		CreativeModeTab spawnEggs = ForgeRegistries.CREATIVE_MODE_TABS.getValue(CreativeModeTabs.f_256731_.m_135782_());
		assertEquals(List.of("ironingotfragment", "copperstring", "doublediamond", "triplediamond"), ids(spawnEggs));
		CreativeModeTab buildingBlocks = ForgeRegistries.CREATIVE_MODE_TABS.getValue(CreativeModeTabs.f_256788_.m_135782_());
		assertEquals(List.of("wifiemprisonnee"), ids(buildingBlocks));
	}

	@Test
	void everyItemCanBeGiven() {
		Session session = new Session();
		session.run("login alice");
		List<ResourceLocation> items = ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey).filter(id -> id.m_135827_().equals("promptium_money")).toList();
		// Counts only ids in the promptium_money namespace; adding or removing an item changes 66.
		assertEquals(66, items.size());
		for (ResourceLocation id : items)
			assertTrue(session.run("give " + id).contains("[console] gave 1 " + id), id::toString);
		// A fresh session starts with an empty inventory, so the two gives land in slots 0 and 1.
		Session fresh = new Session();
		String inventory = fresh.run("login bob", "give promptium_money:billetde_500 2", "give promptium_money:atm", "inv");
		assertTrue(inventory.contains("slot 0: 2 promptium_money:billetde_500\n  slot 1: 1 promptium_money:atm"), inventory);
	}

	@Test
	void blocksArePlacedAndBroken() {
		Session session = new Session();
		session.run("login alice", "place promptium_money:silo 0 64 0");
		BlockPos pos = new BlockPos(0, 64, 0);
		// Compares the block's string form with the mod id.
		assertEquals("promptium_money:silo", session.console.server().m_129783_().m_8055_(pos).m_60734_().toString());
		session.run("break 0 64 0");
		assertEquals(Blocks.f_50016_, session.console.server().m_129783_().m_8055_(pos).m_60734_());
	}
}
