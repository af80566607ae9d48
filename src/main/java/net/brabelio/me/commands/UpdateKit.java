/*
 * Handles /updatekit (alias /mwkitu). A player with mw.admin names STARTER, UPGRADE or MAX,
 * ignoring case. The type and player then go to KitsManager.updateKit.
 */
package net.brabelio.me.commands;

import java.util.Arrays;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.kits.KitsManager;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class UpdateKit extends PlayerCommand {
    public UpdateKit() {
        super("updatekit");
        setAliases(Arrays.asList("mwkitu"));
    }

    @Override
    public void run(Player p, String[] args) {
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
        // The type keeps the case the admin typed. Any arguments after the first are ignored.
        if (!type.equalsIgnoreCase("STARTER") && !type.equalsIgnoreCase("UPGRADE") && !type.equalsIgnoreCase("MAX")) {
            Common.tell(p, "&7You must enter a valid type. &aSTARTER &8| &aUPGRADE &8| &cMAX");
            return;
        }
        KitsManager.updateKit(p, type);
    }
}
