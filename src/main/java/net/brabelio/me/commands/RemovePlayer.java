package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RemovePlayer extends PlayerCommand {
	public RemovePlayer() {
		super("removeplayer");
		setAliases(Arrays.asList("remove"));
	}

	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig messages = new SimpleConfig("messages.yml");
        if (!p.hasPermission("mw.admin")) {
            Common.tell(p, messages.getString("No_Permission"));
            return;
        }
        if (args.length == 0) {
            Common.tell(p, "&7You must enter a player name.");
            return;
        }
        SimpleConfig config = new SimpleConfig("config.yml");
        // The ticket list holds lower-cased names, so the argument is lower-cased to match.
        // A name that is not listed holds no ticket, so nothing is refunded.
        if (!TicketBuy.ticketBuyers.remove(args[0].toLowerCase())) {
            Common.tell(p, "&c" + args[0] + " &7has no ticket.");
            return;
        }
		Common.tell(p, "&7You have successfully removed &c" + args[0]);
		Common.tell(Bukkit.getPlayer(args[0]), messages.getString("Removed"));
        // The refund is the current ticket-cost from config.yml. It goes to the player online or
        // not; Bukkit.getPlayer finds only an online player to tell.
        EconomyResponse r = Core.econ.depositPlayer(Bukkit.getOfflinePlayer(args[0]), config.getDouble("ticket-cost"));
        if (r.transactionSuccess()) {
			Common.tell(Bukkit.getPlayer(args[0]), messages.getString("Refund_Message"));
            return;
        }
        // Only the admin sees a failed refund. The removed player has already been told.
        Common.tell(p, "&7An error occured &8» &c" + r.errorMessage);
	}
}
