/*
 * Base for commands only a player may run. execute passes a player sender and the arguments on to
 * run, and answers any other sender, such as the console, with a refusal.
 */
package net.brabelio.me.commands;

import net.brabelio.me.utils.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PlayerCommand extends Command {
	protected PlayerCommand(String name) {
		super(name);
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (sender instanceof Player) {
			run((Player) sender, args);
		} else {
			Common.tell(sender, "&cThis command is for players only.");
		}
		return true;
	}

	protected abstract void run(Player p, String[] args);
}
