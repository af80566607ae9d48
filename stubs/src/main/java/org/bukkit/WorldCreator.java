// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit;

public class WorldCreator {
	private final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	/** The loaded world of this name, or a new empty one. */
	public World createWorld() {
		return Bukkit.server.createWorld(name);
	}
}
