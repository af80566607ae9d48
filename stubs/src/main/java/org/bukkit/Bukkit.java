// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}

	public static boolean unloadWorld(World world, boolean save) {
		return server.unloadWorld(world);
	}
}
