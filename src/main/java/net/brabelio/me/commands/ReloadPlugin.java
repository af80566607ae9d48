/*
 * Handles /mineworld (alias /mw). A player with mw.admin has config.yml and messages.yml reloaded,
 * and gets a confirmation.
 */
package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class ReloadPlugin extends PlayerCommand {
	public ReloadPlugin() {
		super("mineworld");
		setAliases(Arrays.asList("mw"));
	}

	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig messages = new SimpleConfig("messages.yml");
        if (!p.hasPermission("mw.admin")) {
            Common.tell(p, messages.getString("No_Permission"));
            return;
        }
		// Only config.yml and messages.yml are reloaded here. data.yml is left as it is.
		SimpleConfig config = new SimpleConfig("config.yml");
        config.reloadConfig();
        messages.reloadConfig();
		Common.tell(p, "&7Config succesfully reloaded.");
	}
}
