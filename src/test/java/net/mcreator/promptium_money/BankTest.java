/*
 * Checks the ATM by scripting a player through a Session: each test places and uses the ATM block,
 * clicks screen buttons, and then reads the balance from the shared money string, the inventory
 * listing or the chat output.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The ATM: bank account, deposit and withdraw bills, block-break rewards.
 */
class BankTest {
	private static Session atBank() {
		Session session = new Session();
		// alice starts with three 10$ bills and opens the ATM placed at 0 64 1.
		session.run("login alice", "give promptium_money:billetde_10 3", "place promptium_money:atm 0 64 1", "use 0 64 1");
		return session;
	}

	@Test
	void atmOpensTheBankAccount() {
		String screen = atBank().run("screen");
		assertTrue(screen.contains("[screen] Comptebanquairegui") && screen.contains("text \"You have: 0.00$\""), screen);
	}

	@Test
	void depositTakesABill() {
		Session session = atBank();
		// The assertions show that this pair deposits one 10$ bill: the balance goes from 0 to 10
		// and the stack drops from 3 to 2.
		session.run("click 0", "click 2");
		assertEquals(10, session.balance("alice"));
		assertTrue(session.run("inv").contains("slot 0: 2 promptium_money:billetde_10"));
		// Asking for a 10,000$ bill she does not hold prints a refusal and leaves the balance at
		// 10.
		assertTrue(session.run("click 9").contains("[chat alice] Sorry you don't have 10,000$ bills"));
		assertEquals(10, session.balance("alice"));
	}

	@Test
	void withdrawGivesABill() {
		Session session = atBank();
		// After the 10$ deposit the withdrawal clicks leave 5 on the account and one 5$ bill in
		// slot 1.
		session.run("click 0", "click 2", "click 0", "click 1", "click 1");
		assertEquals(5, session.balance("alice"));
		assertTrue(session.run("inv").contains("slot 1: 1 promptium_money:billetde_5"));
		assertTrue(session.run("click 9").contains("[chat alice] Sorry you don't have 10,000$ on your account"));
		assertEquals(5, session.balance("alice"));
	}

	@Test
	void hundredStoneBreaksPayOneDollar() {
		Session session = new Session();
		session.run("login alice");
		// Each pass places and breaks one stone, so the counter reaches 100.
		for (int i = 0; i < 100; i++)
			session.run("place minecraft:stone 5 64 5", "break 5 64 5");
		session.run("place promptium_money:atm 0 64 1", "use 0 64 1", "click 3");
		assertTrue(session.run("screen").contains("text \"100\""));
		// Cashing in at 100 breaks pays 1 and resets the counter; after one more break, the same
		// click pays nothing and the counter stays at 1.
		session.run("click 0");
		assertEquals(1, session.balance("alice"));
		assertEquals(0, session.vars().stonebreak);
		session.run("place minecraft:stone 5 64 5", "break 5 64 5", "click 0");
		assertEquals(1, session.balance("alice"));
		assertEquals(1, session.vars().stonebreak);
	}
}
