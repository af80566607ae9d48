// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit;

public final class ChatColor {
	public static String translateAlternateColorCodes(char code, String text) {
		return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(code + "") + "([0-9a-fk-or])", "\u00a7$1");
	}

	public static String stripColor(String text) {
		return text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
