// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;

	/** First runs after delay ticks (0: the next tick), then every period ticks until cancel(). */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.wait = Math.max(1, delay);
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}

	public void cancel() {
		Bukkit.getServer().tasks.remove(this);
	}

	/** Called by the server once a tick. */
	public void tick() {
		if (--wait <= 0) {
			wait = period;
			run();
		}
	}
}
