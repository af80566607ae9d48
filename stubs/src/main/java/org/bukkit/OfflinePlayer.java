// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();
}
