/*
 * Handles /mwhelp and sends one of two colour-coded command lists. The list depends on whether the
 * sender holds mw.admin.
 */
package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class HelpCommand extends PlayerCommand {
	public HelpCommand() {
		super("mwhelp");
	}

	@Override
	protected void run(Player p, String[] args) {
        // The admin list repeats the three player commands at its end, so admins see every entry
        // that ordinary players see.
        if (p.hasPermission("mw.admin")) {
            Common.tellList(p, Arrays.asList(
                "&8&m--------=&8( &aAdmin Help &8)&m=--------",
                "&a/addpoint &8» &7Add a spawn point",
                "&a/mwkit &8» &7Create a kit",
                "&a/mwkitu &8» &7Update a kit",
                "&a/mwstart &8» &7Force Start the game",
                "&a/mineworld &8» &7Reload the plugin",
                "&a/mwinfo &8» &7Get the info on this plugin",
                "&a/remove &8» &7Remove a player from the mine world",
                "&a/ticket &8» &7Buys a ticket for the mine world",
                "&a/points &8» &7Check how many points you have",
                "&a/upgrade &8 &7Upgrade your kit"
            ));
        }
        else {
            // Players without mw.admin see only /ticket, /points and /upgrade. They are shown no
            // admin commands.
            Common.tellList(p, Arrays.asList(
                "&8&m--------=&8( &aHelp &8)&m=--------",
                "&a/ticket &8» &7Buys a ticket for the mine world",
                "&a/points &8» &7Check how many points you have",
                "&a/upgrade &8» &7Upgrade your kit"
            ));
        }
	}
}
