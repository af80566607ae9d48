/*
 * Handles /createkit (alias /mwkit). A player with mw.admin names a kit type, which must match
 * STARTER, UPGRADE or MAX ignoring case. It is then passed with the player to
 * KitsManager.createKit.
 */
package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.kits.KitsManager;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class CreateKit extends PlayerCommand {
    public CreateKit() {
        super("createkit");
        setAliases(Arrays.asList("mwkit"));
    }

    @Override
    public void run(Player p, String[] args) {
        // messages.yml is loaded again on every call, so the No_Permission text is read when the
        // command runs.
        SimpleConfig messages = new SimpleConfig("messages.yml");
        if (!p.hasPermission("mw.admin")) {
            Common.tell(p, messages.getString("No_Permission"));
            return;
        }

        if (args.length == 0) {
            Common.tell(p, "&7You must enter a valid type. &cSTARTER | UPGRADE | MAX");
            return;
        }
        newKit(p, args[0]);
    }

    public void newKit(Player p, String type) {
        // The type goes on in the case the admin typed it, so "starter" stays lower-case. Any
        // arguments after the first are ignored.
        if (!type.equalsIgnoreCase("STARTER") && !type.equalsIgnoreCase("UPGRADE") && !type.equalsIgnoreCase("MAX")) {
            Common.tell(p, "&7You must enter a valid type. &aSTARTER &8| &aUPGRADE &8| &cMAX");
            return;
        }
        KitsManager.createKit(p, type);
    }
}
