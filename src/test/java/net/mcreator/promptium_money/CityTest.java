/*
 * Covers cities through the city key, the city screens and the city chat commands. Helpers build
 * Paris with two claimed chunks and with sale and rent offers, and the tests then check the
 * balances and the semicolon- and comma-keyed map strings for chunks, prices and city accounts.
 */
package net.mcreator.promptium_money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

/**
 * Cities, through the city key, the city GUIs and the city commands.
 */
class CityTest {
	/** alice founds Paris and claims chunks 0,0 and 1,0. */
	private static Session paris() {
		Session session = new Session();
		session.run("login alice", "/add100k", "key open_city_gui", "type 0 Paris", "click 0", "close");
		// x 8 lies in chunk 0 and x 24 in chunk 1, since a chunk is 16 blocks wide, so Paris holds
		// chunks 0,0 and 1,0.
		session.run("tp 8 64 8", "/claim", "tp 24 64 8", "/claim");
		return session;
	}

	/** Chunk 0,0 for sale at 100, chunk 1,0 for rent at 10 a day, set in the chunk list page. */
	private static Session parisWithOffers() {
		Session session = paris();
		// In the chunk list, 0,0 is offered for sale at 100 and 1,0 for rent at 10.
		session.run("key open_city_gui", "click 1", "click 0", "click 4", "type 0 100", "click 6", "type 1 10", "click 7", "close");
		return session;
	}

	@Test
	void cityKeyCreatesACity() {
		Session session = new Session();
		session.run("login alice", "/add100k", "key open_city_gui", "type 0 Paris");
		assertTrue(session.run("click 0").contains("[screen] CityGUI"));
		assertEquals("Paris", session.vars().mayor_city);
		// Founding a city costs 10,000: 100,000 becomes 90,000.
		assertEquals(90000, session.balance("alice"));
		session.run("close", "key open_city_gui");
		// For a mayor the city key opens CityGUI directly.
		assertTrue(session.run("screen").contains("[screen] CityGUI"));
		// A name containing a semicolon is refused without any charge.
		session.run("login bob", "/add100k", "key open_city_gui", "type 0 Lyon;Nord", "click 0");
		assertEquals("", session.vars().mayor_city);
		assertEquals(100000, session.balance("bob"));
		// Reusing an existing city name is refused as well, and bob keeps 100,000.
		session.run("close", "key open_city_gui", "type 0 Paris", "click 0");
		assertEquals("", session.vars().mayor_city);
		assertEquals(100000, session.balance("bob"));
	}

	@Test
	void claimTransferAndInfos() {
		Session session = new Session();
		session.run("login alice", "/add100k", "key open_city_gui", "type 0 Paris", "click 0", "close", "tp 8 64 8");
		assertTrue(session.run("/claim").contains("Paris"));
		assertTrue(session.map().city_chunk.contains("0,0:Paris"));
		// Claiming the same chunk twice answers with an already-claimed message.
		assertTrue(session.run("/claim").contains("déjà revendiqué"));
		session.run("/citytransfer 5000");
		// The transfer moves 5,000 from alice to the city: 90,000 becomes 85,000.
		assertEquals(85000, session.balance("alice"));
		String infos = session.run("/cityinfos");
		assertTrue(infos.contains("Paris") && infos.contains("5,000$"), infos);
	}

	@Test
	void cityGuiManagesChunksBankAndResidents() {
		Session session = parisWithOffers();
		assertTrue(session.map().chunk_availability.contains("0,0:sell") && session.map().chunk_availability.contains("1,0:rent"));
		assertTrue(session.map().chunk_sell_price.contains("Paris:100"), session.map().chunk_sell_price);
		assertTrue(session.map().chunk_rent_price.contains("Paris:10"), session.map().chunk_rent_price);
		// On the bank page she deposits 300 and withdraws 50, so the account holds 250 and alice
		// has 90,000 - 300 + 50 = 89,750.
		session.run("key open_city_gui", "click 3", "type 0 300", "click 0", "type 1 50", "click 1");
		assertTrue(session.map().cities_account.contains("Paris:250"), session.map().cities_account);
		assertEquals(89750, session.balance("alice"));
		session.run("click 2", "click 2");
		assertTrue(session.run("screen").contains("alice (Mayor)"));
		assertTrue(session.run("click 0").contains("[screen] CityGUI"));
		session.run("click 0");
		assertTrue(session.run("click 6").contains("[screen] CityGUI"));
	}

	@Test
	void residentBuysRentsAndResignsChunks() {
		Session session = parisWithOffers();
		session.run("login bob", "/add10k", "key open_city_gui", "click 1", "click 0", "click 1", "click 0");
		// Buying chunk 0,0 takes its price of 100 from bob and adds it to the Paris account.
		assertEquals(9900, session.balance("bob"));
		assertTrue(session.map().cities_account.contains("Paris:100"), session.map().cities_account);
		session.run("close", "key open_city_gui", "click 1", "click 0", "click 2", "click 0");
		String mine = session.run("/mychunks");
		assertTrue(mine.contains("0,0 - buy - Paris") && mine.contains("1,0 - rent - Paris"), mine);
		// Giving up the bought chunk removes bob:0,0 but keeps his rented 1,0.
		session.run("close", "key open_city_gui", "click 2", "click 0", "click 0");
		assertTrue(!session.map().player_chunk.contains("bob:0,0"), session.map().player_chunk);
		assertTrue(session.map().player_chunk.contains("bob:1,0:Paris"), session.map().player_chunk);
	}

	@Test
	void buyListShowsOnlyChunksForSale() {
		Session session = paris();
		// x 168 is in chunk 10,0, and it is the chunk put up for sale at 100.
		session.run("tp 168 64 8", "/claim", "key open_city_gui", "click 1", "click 6", "type 0 100", "click 9", "close");
		session.run("login bob", "key open_city_gui", "click 1", "click 0", "click 1");
		String screen = session.run("screen");
		assertTrue(screen.contains("button 0: 10,0"), screen);
	}

	@Test
	void onlyTheMayorAndHoldersBuildInTheCity() {
		Session session = paris();
		session.run("place minecraft:stone 3 64 3", "login carol");
		// carol holds no chunk in Paris, so her break is cancelled and the stone stays.
		assertTrue(session.run("break 3 64 3").contains("breaking was cancelled"));
		assertEquals(Blocks.f_50069_, session.console.server().m_129783_().m_8055_(new BlockPos(3, 64, 3)).m_60734_());
		session.run("login alice", "break 3 64 3");
		// The mayor's break goes through.
		assertEquals(Blocks.f_50016_, session.console.server().m_129783_().m_8055_(new BlockPos(3, 64, 3)).m_60734_());
	}

	@Test
	void dayChangeChargesTheRent() {
		Session session = parisWithOffers();
		session.run("login bob", "/add10k", "key open_city_gui", "click 1", "click 0", "click 2", "click 0", "close");
		// The first day's rent of 10 is taken when bob rents.
		assertEquals(9990, session.balance("bob"));
		session.run("tick 24000");
		assertEquals(9980, session.balance("bob"));
		// The payday takes another 10, so the Paris account holds 10 + 10 = 20.
		assertTrue(session.map().cities_account.contains("Paris:20"), session.map().cities_account);
	}

	@Test
	void stoppedDaylightChargesTheRentOnce() {
		Session session = parisWithOffers();
		session.run("login bob", "/add10k", "key open_city_gui", "click 1", "click 0", "click 2", "click 0", "close");
		for (int i = 0; i < 3; i++) {
			// Each tick starts one tick before the day boundary at 48,000, so the boundary is
			// crossed three times, yet only one rent is taken.
			session.console.server().dayTime = 47999;
			session.run("tick");
		}
		assertEquals(9980, session.balance("bob"));
	}
}
