/*
 * Handles /mwstart. A player with mw.admin can start the event through EventStart before it has
 * begun, and every online player is told.
 */
package net.brabelio.me.commands;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventStart;
import net.brabelio.me.utils.Common;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ForceStart extends PlayerCommand {
	/**
	 * This is public and static, so all code shares one flag. This class only ever sets it to
	 * true.
	 */
	public static boolean forceStarted = false;

    public ForceStart() {
        super("mwstart");
    }

	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig messages = new SimpleConfig("messages.yml");
        if (!p.hasPermission("mw.admin")) {
            Common.tell(p, messages.getString("No_Permission"));
            return;
        }
		if (EventStart.gameStarted) {
			Common.tell(p, messages.getString("Game_Started"));
			return;
		}
		// The flag is set before startEvent runs, so it already reads true during that call.
		forceStarted = true;
		EventStart.startEvent();
		Bukkit.broadcastMessage(Common.colorize("&a&lMineWorld&7 has been started by an admin."));
	}
}
