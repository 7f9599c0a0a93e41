/*
 * Tests the money commands against the players_money string, whose comma-separated name:amount
 * entries Session.balance parses. It covers the /add… amounts, amounts past the int range and with
 * cents, the /moneytop ranking, the zero entry made at login and the permission the add commands
 * need.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The /add… commands, /moneytop and the money entry made at login.
 */
class MoneyCommandsTest {
	@Test
	void eachAddCommandCreditsItsAmount() {
		Session session = new Session();
		session.run("login alice");
		// The second column is the running total: 10,000, then +100,000 = 110,000, and so on up to
		// 1,111,110,000.
		String[][] commands = { { "/add10k", "10000" }, { "/add100k", "110000" }, { "/add1m", "1110000" }, { "/add10m", "11110000" }, { "/add100m", "111110000" },
				{ "/add1milliard", "1111110000" } };
		for (String[] command : commands) {
			session.run(command[0]);
			assertEquals(Double.parseDouble(command[1]), session.balance("alice"), command[0]);
		}
		// /moneytop prints amounts with two decimals.
		assertTrue(session.run("/moneytop").contains("alice : 1111110000.00 $"));
	}

	@Test
	void addPastTheIntRangeKeepsCounting() {
		Session session = new Session();
		session.run("login alice", "/add1milliard", "/add1milliard", "/add1milliard", "/add100m", "/add1m");
		// 3 × 1,000,000,000 + 100,000,000 + 1,000,000 = 3,101,000,000, which is above the int
		// maximum of 2,147,483,647.
		assertEquals(3101000000.0, session.balance("alice"));
	}

	@Test
	void moneytopListsRichestFirst() {
		Session session = new Session();
		session.run("login alice", "/add10k", "login bob", "/add1m");
		String top = session.run("/moneytop");
		// The richest player is ranked first, each line numbered with a trailing e.
		assertTrue(top.contains("1e. bob : 1000000.00 $\n2e. alice : 10000.00 $"), top);
	}

	@Test
	void loginAloneGivesAZeroEntry() {
		Session session = new Session();
		session.run("login alice");
		assertEquals("alice:0", session.map().players_money);
	}

	@Test
	void addCommandNeedsPermission() {
		Session session = new Session();
		// carol logs in at permission level 0, so /add10k is not offered to her.
		String printed = session.run("login carol 0", "/add10k");
		assertTrue(printed.contains("[chat carol] Unknown or incomplete command"), printed);
		// The entry made at login stays at 0.
		assertEquals(0, session.balance("carol"));
	}

	@Test
	void addKeepsTheCents() {
		Session session = new Session();
		session.run("login alice");
		session.map().players_money = "alice:12.50";
		session.run("/add10k");
		// 12.50 + 10,000 = 10,012.5, so the cents are kept.
		assertEquals(10012.5, session.balance("alice"));
	}
}
