package net.brabelio.me.kits;

import java.util.Arrays;
import java.util.List;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Kits are kept in kits.yml under their upper-cased type: STARTER, UPGRADE or MAX.
 */
public class KitsManager {

	/** Stores the admin's inventory as a new kit. */
	public static void createKit(Player p, String type) {
		SimpleConfig kits = new SimpleConfig("kits.yml");
		if (kits.getList(type.toUpperCase()) != null) {
			Common.tell(p, "&7The kit &c" + type.toUpperCase() + " &7exists already, use &a/mwkitu &7to update it.");
			return;
		}
		kits.set(type.toUpperCase(), Arrays.asList(p.getInventory().getContents()));
		Common.tell(p, "&7The kit &a" + type.toUpperCase() + " &7has been created from your inventory.");
	}

	/** Replaces an existing kit's items with the admin's inventory. */
	public static void updateKit(Player p, String type) {
		SimpleConfig kits = new SimpleConfig("kits.yml");
		if (kits.getList(type.toUpperCase()) == null) {
			Common.tell(p, "&7There is no kit &c" + type.toUpperCase() + "&7, use &a/mwkit &7to create it.");
			return;
		}
		kits.set(type.toUpperCase(), Arrays.asList(p.getInventory().getContents()));
		Common.tell(p, "&7The kit &a" + type.toUpperCase() + " &7has been updated from your inventory.");
	}

	/** Adds the kit's items to the player's inventory, without clearing it. */
	public static void giveKit(Player p, String type) {
		List<?> items = new SimpleConfig("kits.yml").getList(type.toUpperCase());
		if (items != null) {
			for (Object item : items) {
				p.getInventory().addItem((ItemStack) item);
			}
		}
	}
}
