/*
 * Makes the mine world named in config.yml anew. It is unloaded without saving, its folder is
 * removed depth first, and a fresh world is created under the same name.
 */
package net.brabelio.me.world;

import java.io.File;

import net.brabelio.me.config.SimpleConfig;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class WorldManager {

	/** Unloads the mine world without saving, deletes its folder and creates it again. */
	public static void regenWorld() {
		String name = new SimpleConfig("config.yml").getString("World");
		World world = Bukkit.getServer().getWorld(name);
		Bukkit.unloadWorld(world, false);
		delete(world.getWorldFolder());
		new WorldCreator(name).createWorld();
	}

	/**
	 * Children go before their directory because File.delete fails on a non-empty one. A plain
	 * file gives null from listFiles and is deleted directly.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
