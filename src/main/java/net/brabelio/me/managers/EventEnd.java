package net.brabelio.me.managers;

import java.util.ArrayList;

import net.brabelio.me.commands.ForceStart;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;
import net.brabelio.me.utils.InventoryManager;
import net.brabelio.me.utils.TimerStart;
import net.brabelio.me.world.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Ends the round and starts the cooldown that leads to the next round.
 */
public class EventEnd {
	
	public static void endEvent() {
		SimpleConfig messages = new SimpleConfig("messages.yml");
		
		//Loop through all of the people participating
		//in this case we will just teleport them and then remove them from the list
		for(String name : new ArrayList<String>(EventStart.getInGame())) {
			EventStart.inGame.remove(name);
			Player p = Bukkit.getServer().getPlayer(name);
			
			// Offline players are dropped from the list without having their inventory restored.
			if(p != null && p.isOnline()) {
				InventoryManager.loadInventory(p);
				Bukkit.getServer().dispatchCommand(p, "spawn");
			}
		}	
			
			
			
				EventStart.inGame.clear();
		
		Bukkit.broadcastMessage(Common.colorize(messages.getString("Game_End")));
			//Mark my event as ended, no people playing
			EventStart.gameStarted = false;
			ForceStart.forceStarted = false;
			
			WorldManager.regenWorld();
			// The cooldown countdown calls EventStart.startEvent when it finishes, so rounds
			// repeat.
			TimerStart.time();
			
	}	

}
