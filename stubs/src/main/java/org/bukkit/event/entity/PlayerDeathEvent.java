// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player player;

	public PlayerDeathEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}
}
