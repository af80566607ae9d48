// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {
	private final Map<String, Command> commands = new HashMap<>();

	/** Registers the name and the aliases. */
	public boolean register(String prefix, Command command) {
		commands.put(command.getName().toLowerCase(), command);
		for (String alias : command.getAliases()) {
			commands.put(alias.toLowerCase(), command);
		}
		return true;
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
