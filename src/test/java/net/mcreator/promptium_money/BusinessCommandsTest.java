/*
 * Runs the business chat commands as alice and checks the strings they leave in the world's map
 * variables. Each business is kept as a name in a names string, plus entries of the form
 * name:owner:…:employees:…; and name:money;.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The business commands.
 */
class BusinessCommandsTest {
	@Test
	void createCommandsRegisterBusinessesOnce() {
		Session session = new Session();
		session.run("login alice");
		// Each create command answers in chat with the business name it registered.
		assertTrue(session.run("/createfarmingbusiness Ferme").contains("Successfully created farming business: Ferme"));
		assertTrue(session.run("/createminingbusiness Mine").contains("Successfully created mining business: Mine"));
		assertEquals("Ferme", session.map().farming_business_names);
		// A new business gets an employees entry with an empty employee list and a money entry of
		// 0, each closed by a semicolon.
		assertEquals("Ferme:owner:TestOwner:5:employees:;", session.map().farming_business_employees);
		assertEquals("Ferme:0;", session.map().farming_business_money);
		assertEquals("Mine", session.map().mining_business_names);
		assertEquals("Mine:0;", session.map().mining_business_money);
		// Creating a name that already exists fails, and the names string stays as it was.
		assertTrue(session.run("/createfarmingbusiness Ferme").contains("Failed to create farming business: Ferme"));
		assertEquals("Ferme", session.map().farming_business_names);
	}

	@Test
	void shortCreateCommandsTakeTheName() {
		Session session = new Session();
		// The short aliases take the name as their only argument and write the same entries as the
		// long commands.
		session.run("login alice", "/createfarmbus Champs", "/createminbus Carriere");
		assertEquals("Champs", session.map().farming_business_names);
		assertEquals("Champs:0;", session.map().farming_business_money);
		assertEquals("Carriere", session.map().mining_business_names);
		assertEquals("Carriere:owner:TestOwner:5:employees:;", session.map().mining_business_employees);
	}

	@Test
	void fictionalEmployeeJoinsAFarmingBusinessOnly() {
		Session session = new Session();
		session.run("login alice", "/createfarmingbusiness Ferme");
		session.run("/fictionnalemployeecmd farming Ferme Paul");
		assertTrue(session.map().farming_business_employees.startsWith("Ferme:owner:TestOwner:5:employees:Paul:"), session.map().farming_business_employees);
		// A business type other than the accepted ones is refused with a chat message, after Paul
		// has already been added to the farming entry.
		String refused = session.run("/fictionnalemployeecmd fishing Ferme Paul");
		assertTrue(refused.contains("Invalid business type"), refused);
	}

	@Test
	void irongraphTellsTheIronPrice() {
		Session session = new Session();
		session.run("login alice");
		// With nothing sold yet, the iron price is reported as 10 $ per stack, the same amount one
		// raw iron stack pays in BusinessTest.
		assertTrue(session.run("/irongraph").contains("[chat alice] 10 $/stacks"));
	}

	@Test
	void nbrstackironSetsTheStackCount() {
		Session session = new Session();
		// The argument is stored as is in alice's player variable.
		session.run("login alice", "/nbrstackiron 12");
		assertEquals(12, session.vars().nbrstackironminingbusiness);
	}
}
