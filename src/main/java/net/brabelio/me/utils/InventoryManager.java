package net.brabelio.me.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps a player's own inventory while the round's kit is in use.
 */
public class InventoryManager {
	private static final Map<UUID, ItemStack[]> saved = new HashMap<>();

	/** Keeps a copy of the contents and empties the inventory. */
	public static void saveInventory(Player p) {
		saved.put(p.getUniqueId(), p.getInventory().getContents());
		p.getInventory().clear();
	}

	/** Puts the kept contents back in place of what the player holds. */
	public static void loadInventory(Player p) {
		p.getInventory().setContents(saved.remove(p.getUniqueId()));
	}
}
