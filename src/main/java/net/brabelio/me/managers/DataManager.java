/*
 * Awards event points stored in data.yml under each player's UUID. A kill of a player who is in
 * the event adds Points.Kill to the killer. Every Blocks-Mine-For-Point blocks broken by an event
 * player may add Points.Mine. Players count as in the event when their lowercased name is in
 * EventStart.inGame, and EventStart.startEvent zeroes the points and mined entries for each
 * participant.
 */
package net.brabelio.me.managers;

import java.util.UUID;

import net.brabelio.me.config.SimpleConfig;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DataManager implements Listener{
	


	//Data manager is used to add points
	
	SimpleConfig data = new SimpleConfig("data.yml");
	SimpleConfig config = new SimpleConfig("config.yml");
	SimpleConfig messages = new SimpleConfig("messages.yml");
	
	@EventHandler
	public void deathPoint(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Only the victim's membership is checked, so the killer gets the points whether or not
		// their own name is in inGame.
		if(EventStart.inGame.contains(p.getName().toLowerCase())) {
			if(p instanceof Player && p.getKiller() != null) {
		UUID id = e.getEntity().getKiller().getUniqueId();
		int points = data.getInt(id + ".points");
		points = points + config.getInt("Points.Kill");
		data.set(id + ".points", points);
			}
		}	
	}
	
	@EventHandler
	public void minePoint(BlockBreakEvent e) {
		Block pointCheck = e.getBlock();

		UUID id = e.getPlayer().getUniqueId();
		// Every block broken by an event player counts toward the threshold, not only ores.
		if(EventStart.inGame.contains(e.getPlayer().getName().toLowerCase())) {
		
		int mined = data.getInt(id + ".mined");
		int blocksForPoint = config.getInt("Blocks-Mine-For-Point");
		// The counter is stored before the check, and the check uses the new value. With
		// Blocks-Mine-For-Point 3, breaks one and two store 1 and 2, and the third break
		// reaches 3, resets to 0 and may award points.
		int minedNow = mined + 1;
		data.set(id + ".mined", minedNow);
		
		if(minedNow >= blocksForPoint) {
		// Reaching the threshold resets the counter even when the block is not one of the six ores
		// below, so that break earns nothing and counting starts over.
		data.set(id + ".mined", 0);
		// Each of the six ore checks adds the same Points.Mine amount, and at most one of them can
		// match a given block.
		if(pointCheck.getType() == Material.IRON_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);	
				} 
				if(pointCheck.getType() == Material.GOLD_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);	
						}
				if(pointCheck.getType() == Material.LAPIS_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);
						}
				if(pointCheck.getType() == Material.EMERALD_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);
						}
				if(pointCheck.getType() == Material.DIAMOND_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);
					 }
				 if(pointCheck.getType() == Material.COAL_ORE) {
					int points = data.getInt(id + ".points");
					points = points + config.getInt("Points.Mine");
					data.set(id + ".points", points);
				 }
			}
		}
		
		
		
	}

}
