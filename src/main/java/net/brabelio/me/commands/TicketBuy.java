/*
 * Handles /ticket (alias /ticketbuy). Before the game starts, a player pays ticket-cost from
 * config.yml through the economy. Their lower-cased name is then added to the shared ticket list.
 * Checks run in order: game started, already registered, player cap reached, balance too low.
 */
package net.brabelio.me.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventStart;
import net.brabelio.me.utils.Common;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class TicketBuy extends PlayerCommand {
	/**
	 * This holds the lower-cased names of paying players. It is static and shared, and
	 * RemovePlayer takes names out of it.
	 */
	public static List<String> ticketBuyers = new ArrayList<>();

	public TicketBuy() {
		super("ticket");
		setAliases(Arrays.asList("ticketbuy"));
	}

	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig messages = new SimpleConfig("messages.yml");
        SimpleConfig config = new SimpleConfig("config.yml");
		if (EventStart.gameStarted) {
			Common.tell(p, messages.getString("Game_Started"));
			return;
		}
		if (ticketBuyers.contains(p.getName().toLowerCase())) {
			Common.tell(p, messages.getString("Already_Registered"));
			return;
		}
        // The cap counts tickets sold so far: with Max-Players 10 and 10 names listed, the
        // eleventh buyer is refused.
        if (config.getInt("Max-Players") <= ticketBuyers.size()) {
            Common.tell(p, messages.getString("Max_Players"));
            return;
        }
		// The balance is looked up by name, but the withdrawal below is made on the Player object.
		if (Core.econ.getBalance(p.getName()) < config.getDouble("ticket-cost")) {
			Common.tell(p, messages.getString("Error_Message"));
			return;
		}
		EconomyResponse r = Core.econ.withdrawPlayer(p, config.getDouble("ticket-cost"));
		if (r.transactionSuccess()) {
			Common.tell(p, messages.getString("Success_Message"));
			// The name is added only after the withdrawal succeeds, so a failed payment never
			// registers the player.
			ticketBuyers.add(p.getName().toLowerCase());
            return;
		}
        Common.tell(p, "&7An error occured &8» &c" + r.errorMessage);
	}

	/**
	 * This returns the live list itself, so callers see and change the same entries.
	 */
	public static List<String> getTickets() {
		return ticketBuyers;
	}
}
