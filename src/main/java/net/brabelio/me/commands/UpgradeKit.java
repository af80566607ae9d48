/*
 * Handles /upgrade for players listed in EventStart.inGame. It reads their kit and points from
 * data.yml under their UUID. One step up is allowed per call, from starter to UPGRADE or from
 * upgrade to MAX. Each step needs the points set in Kits-Cost in config.yml. The inventory is
 * cleared, the new kit is given and the new kit name is stored.
 */
package net.brabelio.me.commands;

import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.kits.KitsManager;
import net.brabelio.me.managers.EventStart;
import net.brabelio.me.utils.Common;

import org.bukkit.entity.Player;

public class UpgradeKit extends PlayerCommand {
	public UpgradeKit() {
		super("upgrade");
	}

	@Override
	protected void run(Player p, String[] args) {
        SimpleConfig data = new SimpleConfig("data.yml");
        SimpleConfig messages = new SimpleConfig("messages.yml");
        SimpleConfig config = new SimpleConfig("config.yml");
        // Names in inGame are lower-cased, so the sender's name is lower-cased before the lookup.
        if (EventStart.inGame.contains(p.getName().toLowerCase())) {
            String kit = data.getString(p.getUniqueId() + ".kit");
            int points = data.getInt(p.getUniqueId() + ".points");

            // The kit names are compared ignoring case, so the stored "UPGRADE" and "MAX" match
            // the lower-case checks.
            if (kit.equalsIgnoreCase("max")) {
                Common.tell(p, messages.getString("Max_Kit"));
                return;
            }

            if (kit.equalsIgnoreCase("starter")) {
                // The points are compared with the cost but not taken away. For example, 50 points
                // against a Kits-Cost.UPGRADE of 40 upgrades the kit and leaves 50 points.
                if (points >= config.getInt("Kits-Cost.UPGRADE")) {
                    // The inventory is cleared first, so items from the old kit do not stay next
                    // to the new one.
                    p.getInventory().clear();
                    KitsManager.giveKit(p, "UPGRADE");
                    Common.tell(p, messages.getString("Kit_Upgrade"));

                    data.set(p.getUniqueId() + ".kit", "UPGRADE");
                }
                else {
                    Common.tell(p, messages.getString("Not_Enough_Points"));
                }     
            }

            // The local kit value still holds "starter" after an upgrade above, so this branch
            // cannot also run in the same call.
            if (kit.equalsIgnoreCase("upgrade")) {
                if (points >= config.getInt("Kits-Cost.MAX")) {
                    p.getInventory().clear();
                    KitsManager.giveKit(p, "MAX");
                    Common.tell(p, messages.getString("Kit_Upgrade"));

                    data.set(p.getUniqueId() + ".kit", "MAX");
                }
                else {
                    Common.tell(p, messages.getString("Not_Enough_Points"));
                }
            }

        } else {
    		// Players not in inGame get Not_In_Game, and data.yml is not read for them.
    		Common.tell(p, messages.getString("Not_In_Game"));
        }
	}
}
