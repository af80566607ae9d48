/*
 * Plays whole rounds on the test server. SETUP saves the three kits from Admin's inventory as it
 * grows, stores one spawn at mineworld 10 70 10, funds alice and bob and gives alice three bread.
 * Tests then buy tickets, force a start and advance time with "wait", whose argument is seconds of
 * 20 ticks each. They check broadcasts, shown state, block types and data.yml.
 */
package net.brabelio.me;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class RoundTest extends ConsoleTest {
	/**
	 * Order matters here: each kit is saved right after its pickaxe is given, and the spawn is
	 * stored while Admin stands in mineworld before returning to world.
	 */
	private static final String[] SETUP = {"join Admin op", "join alice", "join bob", "give Admin STONE_PICKAXE 1", "Admin /mwkit STARTER",
			"give Admin IRON_PICKAXE 1", "Admin /mwkit UPGRADE", "give Admin DIAMOND_PICKAXE 1", "Admin /mwkit MAX",
			"tp Admin mineworld 10 70 10", "Admin /addpoint", "tp Admin world 0 64 0", "money alice 100", "money bob 100", "give alice BREAD 3"};

	/** Kits and a spawn point set up, alice and bob with tickets, and a round forced. */
	private String round() {
		run(SETUP);
		return run("alice /ticket", "bob /ticket", "Admin /mwstart");
	}

	/** Lines in which alice breaks that many ores at new places. */
	private static String[] mine(int from, int count) {
		// x runs from `from` to from+count-1 at y 60, z 0, so every break is at a new block.
		// mine(0, 15) gives 15 iron ore breaks, which earn 5 points in the tests below.
		return IntStream.range(from, from + count).mapToObj(x -> "alice break IRON_ORE " + x + " 60 0").toArray(String[]::new);
	}

	@Test
	void forcedRoundStartsWithOneTicket() {
		run(SETUP);
		// A forced start needs only alice's ticket. alice lands on the stored spawn with the
		// STARTER kit, and the second /mwstart is refused while the round runs.
		String out = run("alice /ticket", "Admin /mwstart", "show alice", "Admin /mwstart");
		assertFalse(out.contains("Not enough players"), out);
		assertTrue(out.contains("[broadcast] The round of MineWorld has started!\n[broadcast] MineWorld has been started by an admin."), out);
		assertTrue(out.contains("world mineworld (PvP off) at mineworld 10.0 70.0 10.0, inventory [STONE_PICKAXE x1]"), out);
		assertTrue(out.endsWith("[Admin] A round of MineWorld is already running.\n"), out);
	}

	@Test
	void countdownAfterARoundStartsTheNextWithEveryTicketHolder() {
		run(SETUP);
		// wait 601 outlasts the first round, so the countdown to the next one begins. Tickets
		// bought during it carry over, and by wait 121 the countdown reaches 1 and the round
		// starts.
		run("join carol", "money carol 100", "Admin /mwstart", "wait 601", "alice /ticket", "bob /ticket", "carol /ticket");
		String out = run("wait 121", "show alice", "show bob", "show carol");
		assertTrue(out.contains("[broadcast] The next round starts in 1 seconds.\n[broadcast] The round of MineWorld has started!"), out);
		// Splitting on "world mineworld" gives four pieces only when all three shown players are
		// in the mine world.
		assertTrue(out.split("world mineworld").length == 4, out);
	}

	@Test
	void roundEndGivesInventoriesBackAndMakesTheWorldAnew() {
		round();
		// After the round ends, alice is back at spawn with only her bread and the block at 5 60 5
		// reads AIR. wait 100 reaches the 30-second notice, and a new ticket can be bought, so the
		// ended round's tickets were cleared.
		String out = run("alice break COBBLESTONE 5 60 5", "wait 601", "show alice", "block mineworld 5 60 5", "wait 100", "money alice 100", "alice /ticket");
		assertTrue(out.contains("[broadcast] The round ends in 30 seconds."), out);
		assertTrue(out.contains("[broadcast] The round ends in 1 seconds.\n[broadcast] The round of MineWorld has ended."), out);
		assertTrue(out.contains("world world (PvP on) at world 0.5 64.0 0.5, inventory [BREAD x3]\n[block] AIR"), out);
		assertTrue(out.contains("[broadcast] The next round starts in 30 seconds."), out);
		assertTrue(out.endsWith("[alice] You bought a ticket for MineWorld.\n"), out);
	}

	@Test
	void everyThirdBreakOfAnOreEarnsAPoint() {
		round();
		// Expected replies: 0 after the diamond and stone breaks, 1 after the gold one as the
		// third break, and still 1 after two coal breaks and a stone one as the sixth. Admin gets
		// no reply to /points at all.
		String out = run("alice break DIAMOND_ORE 1 60 1", "alice break STONE 2 60 1", "alice /points", "alice break GOLD_ORE 3 60 1", "alice /points",
				"alice break COAL_ORE 4 60 1", "alice break COAL_ORE 5 60 1", "alice break STONE 6 60 1", "alice /points", "Admin /points");
		assertTrue(out.equals("[alice] You have 0 points.\n[alice] You have 1 points.\n[alice] You have 1 points.\n"), out);
	}

	@Test
	void killEarnsPointsOnceTheVictimIsInTheRound() throws Exception {
		round();
		// wait 121 passes the PvP-off period. Killing bob, who is in the round, brings 5 points,
		// killing Admin brings none, and the total is saved in data.yml.
		String out = run("wait 121", "alice kill bob", "alice /points", "bob /points", "alice kill Admin", "alice /points");
		assertTrue(out.contains("[death] bob was slain by alice\n[alice] You have 5 points.\n[death] Admin"), out);
		assertTrue(out.endsWith("[alice] You have 5 points.\n"), out);
		assertTrue(Files.readString(folder.resolve("plugins/MineWorld/data.yml")).contains("points: 5"));
	}

	@Test
	void upgradeGoesOneStepAtATime() {
		round();
		assertTrue(run("alice /upgrade").contains("[alice] You do not have enough points to upgrade."));
		// 15 ore breaks give the points for one step; the next /upgrade right after is refused.
		String out = run(mine(0, 15));
		out = run("alice /upgrade", "show alice", "alice /upgrade");
		assertTrue(out.contains("[alice] Your kit has been upgraded!\n[show] alice"), out);
		assertTrue(out.contains("inventory [STONE_PICKAXE x1, IRON_PICKAXE x1]\n[alice] You do not have enough points to upgrade."), out);
		run(mine(15, 15));
		out = run("alice /upgrade", "show alice", "alice /upgrade", "Admin /upgrade");
		// After 15 more breaks the second step adds the diamond pickaxe, and a further /upgrade
		// reports MAX.
		assertTrue(out.contains("inventory [STONE_PICKAXE x1, IRON_PICKAXE x1, DIAMOND_PICKAXE x1]\n[alice] Your kit is already at MAX."), out);
		assertTrue(out.endsWith("[Admin] You are not in a round.\n"), out);
	}

	@Test
	void addPointStoresTheNextSpawn() throws Exception {
		// Two /addpoint calls at the same spot fill Spawns.1 and Spawns.2, and alice's is refused,
		// so no Spawns.3 is written. Yaw and pitch are 0.0 because the tp line sets none.
		String out = run("join Admin op", "tp Admin mineworld 1 2 3", "Admin /addpoint", "Admin /addpoint", "join alice", "alice /addpoint");
		assertTrue(out.contains("[Admin] Spawn point 1 added at your location.\n[Admin] Spawn point 2 added"), out);
		assertTrue(out.endsWith("[alice] You do not have permission to do that.\n"), out);
		String config = Files.readString(folder.resolve("plugins/MineWorld/config.yml"));
		assertTrue(config.contains("'2': mineworld:1.0:2.0:3.0:0.0:0.0") && !config.contains("'3'"), config);
	}

	@Test
	void oresGrowBackAndTheirCobblestoneHolds() {
		round();
		// The diamond ore is still air after 9 seconds and is ore again after 11. The broken
		// cobblestone reads COBBLESTONE straight away, so it is not removed.
		String out = run("alice break DIAMOND_ORE 1 60 1", "block mineworld 1 60 1", "alice break COBBLESTONE 2 60 2", "block mineworld 2 60 2",
				"wait 9", "block mineworld 1 60 1", "wait 2", "block mineworld 1 60 1");
		assertTrue(out.equals("[block] AIR\n[block] COBBLESTONE\n[block] AIR\n[block] DIAMOND_ORE\n"), out);
	}

	@Test
	void deathEndsThePlayersRound() {
		round();
		// Death returns alice with only her bread and ends her round. /points then gives no reply
		// and /upgrade says she is not in a round.
		String out = run("alice die", "show alice", "alice /points", "alice /upgrade");
		assertTrue(out.endsWith("inventory [BREAD x3]\n[alice] You are not in a round.\n"), out);
	}

	@Test
	void chatWithASlashIsWarnedAgainstInTheRound() {
		round();
		// Only a round player with a slash in the message is warned, and the message is still
		// sent.
		String out = run("alice chat go /home", "alice chat hello", "Admin chat see /home");
		assertTrue(out.equals("[alice] Commands are disabled during the round.\n[chat] alice: go /home\n[chat] alice: hello\n[chat] Admin: see /home\n"), out);
	}

	@Test
	void pvpIsOffThenOn() {
		round();
		// In the first 120 seconds the server's PvP check blocks the kill. By 122 seconds PvP is
		// on, bob has been told, and the kill goes through.
		String out = run("bob kill alice", "wait 120", "show bob", "wait 2", "show bob", "bob kill alice");
		assertTrue(out.startsWith("[server] PvP is off in mineworld: alice was not hurt\n"), out);
		assertTrue(out.contains("(PvP off)") && out.contains("[bob] PvP is now enabled!"), out);
		assertTrue(out.endsWith("(PvP on) at mineworld 10.0 70.0 10.0, inventory [STONE_PICKAXE x1]\n[death] alice was slain by bob\n"), out);
	}
}
