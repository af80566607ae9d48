package net.brabelio.me.utils;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Common {
	public static String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/** A player who is offline, and so looked up as null, is not told. */
	public static void tell(CommandSender sender, String message) {
		if (sender != null) {
			sender.sendMessage(colorize(message));
		}
	}

	public static void tellList(CommandSender sender, List<String> messages) {
		for (String message : messages) {
			tell(sender, message);
		}
	}
}
