/*
 * Drives the farming and mining businesses end to end: it opens the business key screen, creates
 * and joins businesses, sells stacks through the SILO and MINING_STATION sell menus, and advances
 * ticks to reach payday. The results are read from the map variables, the player variables and the
 * balances. Some tests depend on a static last-paid tick that other tests share.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;

/**
 * Farming and mining businesses, through the business key and the SILO and MINING_STATION.
 */
class BusinessTest {
	/** alice founds "ferme"; bob joins it. */
	private static Session farmWithEmployee() {
		Session session = new Session();
		// Click 0 picks farming, box 0 takes the name and click 9 creates it; alice pays 50,000
		// out of her 100,000.
		session.run("login alice", "/add100k", "key open_business_gui", "click 0", "type 0 ferme", "click 9");
		// Click 10 opens bob's list of farming businesses, and click 0 joins its first entry.
		session.run("login bob", "key open_business_gui", "click 0", "click 10", "click 0");
		return session;
	}

	@Test
	void businessKeyCreatesBusinessesForTheirFee() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui");
		assertTrue(session.run("screen").contains("[screen] Guibusiness"));
		session.run("click 0", "type 0 ferme");
		assertTrue(session.run("click 9").contains("[screen] FarmingBusinessGUI"));
		assertEquals("ferme", session.map().farming_business_names);
		assertEquals("owner:ferme", session.vars().playerfarmingbusiness);
		// 1,000,000 minus 950,000 shows that a farming business costs 50,000.
		assertEquals(950000, session.balance("alice"));
		session.run("close", "key open_business_gui", "click 1");
		// With box 0 left empty, the create click is refused with a message.
		assertTrue(session.run("click 9").contains("Business name cannot be empty"));
		session.run("type 0 mine", "click 9");
		assertEquals("mine", session.map().mining_business_names);
		// 950,000 minus 800,000 shows that a mining business costs 150,000.
		assertEquals(800000, session.balance("alice"));
		session.run("login bob", "/add100k", "key open_business_gui", "click 1", "type 0 mine");
		assertTrue(session.run("click 9").contains("A business with this name already exists!"));
		session.run("close", "key open_business_gui", "click 1", "type 0 other");
		// bob's 100,000 is below the 150,000 fee, so he is refused and his balance stays the same.
		assertTrue(session.run("click 9").contains("You need at least 150,000 $ to create a mining business!"));
		assertEquals(100000, session.balance("bob"));
	}

	@Test
	void employeeJoinsFromTheList() {
		Session session = new Session();
		session.run("login alice", "/add100k", "key open_business_gui", "click 0", "type 0 ferme", "click 9");
		session.run("login bob", "key open_business_gui", "click 0", "click 10");
		assertTrue(session.run("screen").contains("text \"ferme\""));
		session.run("click 0");
		assertEquals("employee:ferme", session.vars().playerfarmingbusiness);
		assertTrue(session.map().farming_business_employees.contains("employees:bob:"), session.map().farming_business_employees);
	}

	@Test
	void dayChangePaysSalariesFromTheBusiness() {
		Session session = farmWithEmployee();
		// As owner, alice sets box 1 to 3 and box 2 to 1; the payday below shows that box 1 is her
		// salary and box 2 the employee salary.
		session.run("login alice", "close", "key open_business_gui", "click 0", "type 1 3", "click 9", "type 2 1", "click 10", "close");
		session.run("place promptium_money:silo 0 64 2", "give minecraft:wheat 128", "use 0 64 2");
		// Each 64-wheat slot sells on the next tick for 2.0, so two stacks give 4.0.
		session.run("slot 0 minecraft:wheat 64", "tick", "slot 0 minecraft:wheat 64", "tick", "click 0", "close");
		assertEquals("ferme:4.0", session.map().farming_business_money);
		session.run("tick 24000");
		// Payday at tick 24000: alice 50,000 + 3 = 50,003, bob 0 + 1 = 1, and the business 4 - 3 -
		// 1 = 0.
		assertEquals(50003, session.balance("alice"));
		assertEquals(1, session.balance("bob"));
		assertEquals("ferme:0.00", session.map().farming_business_money);
	}

	@Test
	void sellingStacksCreditsTheBusinessAndShowsItsMoney() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 0", "type 0 ferme", "click 9", "close");
		session.run("place promptium_money:silo 0 64 2", "give minecraft:wheat 64", "use 0 64 2", "slot 0 minecraft:wheat 64", "tick");
		// One stack sold counts as 1 out of a 100-stack display.
		assertTrue(session.run("screen").contains("text \"1/100 stacks\""));
		assertTrue(session.run("click 0", "screen").contains("text \"Business Money: 2.0 $\""));
		session.run("close");
		assertEquals("ferme:2.0", session.map().farming_business_money);
		session.run("key open_business_gui", "click 1", "type 0 mine", "click 9", "close");
		session.run("place promptium_money:mining_station 1 64 2", "give minecraft:raw_iron 64", "use 1 64 2", "slot 0 minecraft:raw_iron 64", "tick");
		// One raw iron stack credits 10.0 to the mining business, against 2.0 for a wheat stack.
		assertTrue(session.run("click 0", "screen").contains("text \"Business Money: 10.0 $\""));
		assertEquals("mine:10.0", session.map().mining_business_money);
	}

	@Test
	void employeeResignsBackToTheHub() {
		Session session = farmWithEmployee();
		session.run("close", "key open_business_gui", "click 0");
		// Click 11 takes the employee back to the hub screen, clears his business variable and
		// removes his name from the employees entry.
		assertTrue(session.run("click 11").contains("[screen] Guibusiness"));
		assertEquals("", session.vars().playerfarmingbusiness);
		assertTrue(!session.map().farming_business_employees.contains("bob"), session.map().farming_business_employees);
	}

	@Test
	void sellMenuGivesItemsBackOnClose() {
		Session session = new Session();
		session.run("login alice", "place promptium_money:silo 0 64 2", "give minecraft:wheat 10", "use 0 64 2", "slot 0 minecraft:wheat 10", "close");
		// Ten wheat is less than a full stack, so the tick leaves it in the slot, and closing
		// returns it to inventory slot 0.
		assertTrue(session.run("inv").contains("slot 0: 10 minecraft:wheat"));
	}

	@Test
	void businessScreensAddSalaryBoxesOnce() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 0", "type 0 ferme", "click 9", "screen", "type 1 3");
		String farm = session.run("screen");
		// Listing the screen before and after typing must still show one salary box holding 3;
		// with no employees the farm screen shows no box 2.
		assertTrue(farm.contains("edit 1: \"3\"") && !farm.contains("edit 2:"), farm);
		session.run("close", "key open_business_gui", "click 1", "type 0 mine", "click 9", "screen");
		String mine = session.run("screen");
		assertTrue(!mine.contains("edit 2:") && !mine.contains("button 10:"), mine);
	}

	@Test
	void businessListsShowEachBusinessOnceAfterResize() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 0", "type 0 ferme", "click 9", "close");
		session.run("key open_business_gui", "click 1", "type 0 mine", "click 9", "close");
		for (String list : new String[] { "click 0", "click 1" }) {
			session.run("login bob", "close", "key open_business_gui", list, "click 10");
			// Resizes the open client screen to 427 by 240, which rebuilds it; the list must still
			// show one Join button and no second one.
			session.console.client().f_91080_.m_6574_(session.console.client(), 427, 240);
			String shown = session.run("screen");
			assertTrue(shown.contains("button 0: Join") && !shown.contains("button 1:"), shown);
		}
	}

	@Test
	void miningListFindsEachBusinessByItsWholeName() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 1", "type 0 quarry", "click 9", "close");
		session.run("/fictionnalemployeecmd mining quarry e1", "/fictionnalemployeecmd mining quarry e2", "/fictionnalemployeecmd mining quarry e3");
		session.run("login bob", "/add1m", "key open_business_gui", "click 1", "type 0 alice", "click 9", "close");
		session.run("login carol", "/add1m", "key open_business_gui", "click 1", "type 0 mine (2)", "click 9", "close");
		session.run("login dave", "key open_business_gui", "click 1", "click 10");
		String list = session.run("screen");
		// A business named like a player and one with a space and brackets in its name are both
		// listed; quarry, which has three employees, is not.
		assertTrue(list.contains("text \"alice\"") && list.contains("text \"mine (2)\"") && !list.contains("quarry"), list);
	}

	@Test
	void aNameInsideAnotherBusinessNameIsFree() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 0", "type 0 bigfarm", "click 9", "close", "key open_business_gui", "click 1", "type 0 bigmine", "click 9", "close");
		session.run("login bob", "/add1m", "key open_business_gui", "click 0", "type 0 farm", "click 9", "close", "key open_business_gui", "click 1", "type 0 mine", "click 9");
		// farm lies inside bigfarm and is still accepted; names are joined by semicolons.
		assertEquals("bigfarm;farm", session.map().farming_business_names);
		assertEquals("bigmine;mine", session.map().mining_business_names);
	}

	/** bob works for alice's "ferme" and "mine"; his salaries, then hers, are not whole numbers, and each payday still rewrites both money entries. */
	@Test
	void paydayGetsPastSalariesThatAreNotWholeNumbers() {
		Session session = farmWithEmployee();
		session.run("login alice", "/add1m", "close", "key open_business_gui", "click 1", "type 0 mine", "click 9", "close");
		// The paydays below fall on ticks 48000 and 72000: the last paid tick is kept in a static, which other tests' paydays at 24000 set.
		session.run("login bob", "close", "key open_business_gui", "click 1", "click 10", "click 0", "close", "login alice", "tick 24000");
		// Box 1 gets 0 and box 2 gets the non-number x for the farm; the next line does the same
		// for the mine.
		session.run("key open_business_gui", "click 0", "type 1 0", "click 9", "type 2 x", "click 10", "close");
		session.run("key open_business_gui", "click 1", "type 1 0", "click 9", "type 2 x", "click 10", "close", "tick 24000");
		assertEquals("ferme:0.00", session.map().farming_business_money);
		assertEquals("mine:0.00", session.map().mining_business_money);
		session.run("key open_business_gui", "click 0", "type 1 2.5", "click 9", "close", "key open_business_gui", "click 1", "type 1 2.5", "click 9", "close", "tick 24000");
		// The assertions expect 0.0 here against 0.00 after the previous payday, so each payday
		// still rewrote both entries.
		assertEquals("ferme:0.0", session.map().farming_business_money);
		assertEquals("mine:0.0", session.map().mining_business_money);
	}

	@Test
	void sellPricesStopAtTheirFloorAndRecover() {
		Session session = new Session();
		session.run("login alice", "/add1m", "key open_business_gui", "click 0", "type 0 ferme", "click 9", "close", "key open_business_gui", "click 1", "type 0 mine", "click 9", "close");
		PromptiumMoneyModVariables.MapVariables map = session.map();
		// Both prices start just above the floor, and the totals are set high.
		map.FarmingSellGraph = map.IronMiningSellGraph = 0.51;
		map.totalnbrstackfarming = map.totalnbrstackironminingbusiness = 30000;
		session.run("place promptium_money:silo 0 64 2", "give minecraft:wheat 64", "use 0 64 2", "slot 0 minecraft:wheat 64", "tick", "click 0", "close");
		session.run("place promptium_money:mining_station 1 64 2", "give minecraft:raw_iron 64", "use 1 64 2", "slot 0 minecraft:raw_iron 64", "tick", "click 0", "close");
		// Selling one stack each would take the prices below 0.5, so they stop at 0.5.
		assertEquals(0.5, map.FarmingSellGraph);
		assertEquals(0.5, map.IronMiningSellGraph);
		session.run("tick 6000");
		// After 6000 ticks both prices have risen above the floor.
		assertTrue(map.FarmingSellGraph > 0.5 && map.IronMiningSellGraph > 0.5, map.FarmingSellGraph + " " + map.IronMiningSellGraph);
	}
}
