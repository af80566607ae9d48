/*
 * Sends the sender of /mwinfo a fixed, colour-coded block of plugin info lines. It takes no
 * arguments and checks no permission.
 */
package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class AboutPlugin extends PlayerCommand {
	public AboutPlugin() {
		super("mwinfo");
	}

	@Override
	protected void run(Player p, String[] args) {
		Common.tellList(p, Arrays.asList(
				"&8&m--------=&8( &aInfo &8)&m=--------",
				"&aVersion &8» &71.0.0",
				"&aDeveloper &8» &7ExampleDev",
				"&aSupport &8» &7https://support.example/invite"
		));
	}
}
