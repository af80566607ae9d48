/*
 * Handles /points: a player listed in EventStart.inGame is sent the Check_Points message, with
 * {points} replaced by their point count from data.yml.
 */
package net.brabelio.me.commands;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventStart;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class PointsCheck extends PlayerCommand {
	public PointsCheck() {
		super("points");
	}
	
	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig messages = new SimpleConfig("messages.yml");
        SimpleConfig data = new SimpleConfig("data.yml");
        // inGame is matched by the lower-cased name, and a player who is not in the game gets no
        // reply at all.
        if (EventStart.inGame.contains(p.getName().toLowerCase())) {
            String message = messages.getString("Check_Points");
            // Points are stored under the player's UUID, for example "<uuid>.points".
            int points = data.getInt(p.getUniqueId() + ".points");
            message = message.replace("{points}", points + "");
            Common.tell(p, message);
        }
	}
}
