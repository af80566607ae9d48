// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}

	public void setContents(ItemStack[] contents) {
		clear();
		addItem(contents);
	}

	public void clear() {
		items.clear();
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (stack != null) {
				items.add(stack);
			}
		}
	}
}
