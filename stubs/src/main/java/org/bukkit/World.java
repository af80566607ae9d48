// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final File folder;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private boolean pvp = true;

	World(String name, File folder) {
		this.name = name;
		this.folder = folder;
	}

	public String getName() {
		return name;
	}

	public File getWorldFolder() {
		return folder;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	/** Blocks are kept by position; one never set is AIR. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(new Location(this, x, y, z)));
	}
}
