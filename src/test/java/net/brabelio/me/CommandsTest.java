/*
 * Drives the commands by console lines on the test server and checks the printed replies, balances
 * and kits.yml. ConsoleTest gives each test a fresh server and folder, so balances, tickets and
 * files start empty. Lines read "join name [op]", "money name amount", "name /command args" and
 * "show name".
 */
package net.brabelio.me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {

	@Test
	void infoAndHelp() {
		String out = run("join Admin op", "join alice", "alice /mwinfo", "alice /mwhelp", "Admin /mwhelp");
		assertTrue(out.contains("[alice] Version » 1.0.0"), out);
		assertTrue(out.contains("[alice] /ticket » Buys a ticket") && !out.contains("[alice] /mwkit"), out);
		assertTrue(out.contains("[Admin] /mwkit » Create a kit"), out);
	}

	@Test
	void ticketIsPaidOnce() {
		// Both /ticket and /ticketbuy reach the ticket command. 150 less one ticket leaves 50, so
		// the refused second purchase charges nothing.
		String out = run("join alice", "money alice 150", "alice /ticket", "alice /ticketbuy", "show alice");
		assertTrue(out.contains("[alice] You bought a ticket for MineWorld."), out);
		assertTrue(out.contains("[alice] You already have a ticket."), out);
		assertTrue(out.contains("balance 50.0"), out);
	}

	@Test
	void ticketRefusals() throws Exception {
		// With Max-Players at 1, bob's ticket fills the round. alice is first refused for lack of
		// money, then with 500 is told all tickets are sold and keeps her 500.
		setting("Max-Players: 10", "Max-Players: 1");
		String out = run("join alice", "join bob", "money bob 500", "alice /ticket", "bob /ticket", "money alice 500", "alice /ticket", "show alice");
		assertTrue(out.contains("[alice] You do not have enough money for a ticket."), out);
		assertTrue(out.contains("[alice] All tickets are sold."), out);
		assertTrue(out.contains("balance 500.0"), out);
	}

	@Test
	void removePlayerRefunds() {
		// The name is given as ALICE yet reaches alice. Her balance goes 100, 0 on buying, 100 on
		// the refund, then 0 after buying again.
		String out = run("join Admin op", "join alice", "money alice 100", "alice /ticket", "Admin /remove ALICE", "alice /ticket", "show alice");
		assertTrue(out.contains("[Admin] You have successfully removed ALICE"), out);
		assertTrue(out.contains("[alice] You have been removed from MineWorld.\n[alice] Your ticket has been refunded."), out);
		assertTrue(out.endsWith("[alice] You bought a ticket for MineWorld.\n[show] alice: balance 0.0, world world (PvP on) at world 0.5 64.0 0.5, inventory []\n"), out);
	}

	@Test
	void removeRefundsOnlyAHeldTicketOnlineOrNot() {
		// alice has no ticket both before buying and after her first removal, giving two "has no
		// ticket" lines. bob quits holding a ticket and is still refunded while offline, back to
		// 100.
		String out = run("join Admin op", "join alice", "money alice 100", "money bob 100", "Admin /remove alice", "alice /ticket", "Admin /remove alice",
				"Admin /remove alice", "join bob", "bob /ticket", "quit bob", "Admin /remove bob", "join bob", "show alice", "show bob");
		assertEquals(2, out.split("\\[Admin\\] alice has no ticket.").length - 1, out);
		assertTrue(out.contains("[Admin] You have successfully removed bob\n[show] alice: balance 100.0"), out);
		assertTrue(out.contains("[show] bob: balance 100.0"), out);
	}

	@Test
	void adminCommandsRefuseOthersAndMissingArguments() {
		String out = run("join Admin op", "join alice", "alice /remove bob", "alice /mwkit STARTER", "alice /mwkitu STARTER", "alice /mineworld",
				"alice /mwstart", "Admin /remove", "Admin /createkit", "Admin /updatekit");
		// The five refusals are alice's /remove, /mwkit, /mwkitu, /mineworld and /mwstart. Admin's
		// bare /createkit and /updatekit reach the kit commands and each ask for a valid type.
		assertEquals(5, out.split("You do not have permission to do that.").length - 1, out);
		assertTrue(out.contains("[Admin] You must enter a player name."), out);
		assertEquals(2, out.split("You must enter a valid type. STARTER \\| UPGRADE \\| MAX").length - 1, out);
	}

	@Test
	void kitsAreCreatedThenUpdated() throws Exception {
		// The first /mwkitu fails because no kit exists yet. starter, STARTER and Starter all
		// reach the same STARTER entry, and gold is not a kit type.
		String out = run("join Admin op", "give Admin IRON_PICKAXE 1", "Admin /mwkitu starter", "Admin /mwkit starter", "Admin /mwkit STARTER",
				"give Admin BREAD 4", "Admin /mwkitu Starter", "Admin /mwkit gold");
		assertTrue(out.contains("There is no kit STARTER, use /mwkit to create it."), out);
		assertTrue(out.contains("The kit STARTER has been created from your inventory."), out);
		assertTrue(out.contains("The kit STARTER exists already, use /mwkitu to update it."), out);
		assertTrue(out.contains("The kit STARTER has been updated from your inventory."), out);
		assertTrue(out.contains("You must enter a valid type. STARTER | UPGRADE | MAX"), out);
		// The updated kit holds the inventory at that point, so both the pickaxe and the later
		// bread appear in kits.yml.
		String kits = Files.readString(folder.resolve("plugins/MineWorld/kits.yml"));
		assertTrue(kits.contains("type: IRON_PICKAXE") && kits.contains("type: BREAD"), kits);
	}

	@Test
	void reloadIsForAdmins() {
		// /mineworld and /mw both reach the reload command, which answers only admins.
		assertTrue(run("join Admin op", "Admin /mineworld").contains("[Admin] Config succesfully reloaded."));
		assertTrue(run("join alice", "alice /mw").contains("[alice] You do not have permission to do that."));
	}
}
