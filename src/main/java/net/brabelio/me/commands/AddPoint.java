/*
 * Command that stores the position of a player holding mw.admin as the next numbered spawn point
 * in config.yml. It keeps the world, coordinates, yaw and pitch, and anyone else gets the
 * No_Permission message.
 */
package net.brabelio.me.commands;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class AddPoint extends PlayerCommand {
	public AddPoint() {
		super("addpoint");
	}

	@Override
	protected void run(Player p, String[] args) {
		SimpleConfig messages = new SimpleConfig("messages.yml");
		if (!p.hasPermission("mw.admin")) {
			Common.tell(p, messages.getString("No_Permission"));
			return;
		}
		// Stored as the next free Spawns.<n>, in the form EventStart.getLocationFromString reads.
		SimpleConfig config = new SimpleConfig("config.yml");
		int point = 1;
		// Probes Spawns.1, Spawns.2 and so on until one is unset. With 1 and 2 taken, point ends
		// at 3, and a gap left by a removed entry is filled before higher numbers.
		while (config.getString("Spawns." + point) != null) {
			point++;
		}
		Location l = p.getLocation();
		config.set("Spawns." + point, l.getWorld().getName() + ":" + l.getX() + ":" + l.getY() + ":" + l.getZ() + ":" + l.getYaw() + ":" + l.getPitch());
		Common.tell(p, "&7Spawn point &a" + point + " &7added at your location.");
	}
}
