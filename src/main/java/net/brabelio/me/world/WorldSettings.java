/*
 * Turns PvP off in the world named in config.yml, then starts a once-per-second task that turns it
 * back on after the configured minutes, sends each in-game player the PvP_Enabled message and
 * stops.
 */
package net.brabelio.me.world;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventStart;
import net.brabelio.me.utils.Common;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WorldSettings {

	public static void loadSettings() {

		SimpleConfig messages = new SimpleConfig("messages.yml");
		SimpleConfig config = new SimpleConfig("config.yml");
		String worldName = config.getString("World");
		World world = Bukkit.getServer().getWorld(worldName);
		world.setPVP(false);

		// Counts down once per second (every 20 ticks) from the configured minutes
		new BukkitRunnable() {
			// With PvP_Enabled set to 2 this starts at 120; the first run comes at tick 0, so the
			// run that sees 0 comes 120 seconds later.
			int secondsLeft = config.getInt("PvP_Enabled") * 60;
			boolean continueRunning = true;

			@Override
			public void run() {
				if (secondsLeft <= 0 && continueRunning) {
					continueRunning = false;
					world.setPVP(true);
					for (String name : EventStart.getInGame()) {

						Player player = Bukkit.getServer().getPlayer(name);
						Common.tell(player, messages.getString("PvP_Enabled"));

					}
					// Stops later runs.
					cancel();

				}
				secondsLeft--;

			}

		}.runTaskTimer(Core.getInstance(), 0, 20L);

	}
}
