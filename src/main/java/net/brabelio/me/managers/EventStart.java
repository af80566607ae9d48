/*
 * Starts an event round when the start is forced or at least two tickets are held. It moves each
 * online ticket holder into the arena, stores their inventory, gives the starter kit and zeroes
 * their data, then starts GameTimer. GameTimer ends the round through EventEnd.endEvent, which
 * starts TimerStart, which calls startEvent again. With too few tickets only a message is
 * broadcast and no timer is started.
 */
package net.brabelio.me.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brabelio.me.commands.ForceStart;
import net.brabelio.me.commands.TicketBuy;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.kits.KitsManager;
import net.brabelio.me.utils.Common;
import net.brabelio.me.utils.GameTimer;
import net.brabelio.me.utils.InventoryManager;
import net.brabelio.me.world.WorldSettings;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class EventStart {
	
	/**
	 * Names are stored lowercased, so every membership check must lowercase the name as well.
	 * The chat handler reads it from another thread.
	 */
	public static List<String> inGame = new CopyOnWriteArrayList<String>();
	/**
	 * Set true once players are placed, and set false again by EventEnd.endEvent.
	 */
	public static boolean gameStarted = false;
	public static void startEvent() {

		SimpleConfig data = new SimpleConfig("data.yml");
		SimpleConfig config = new SimpleConfig("config.yml");
		SimpleConfig messages = new SimpleConfig("messages.yml");
		
		if(ForceStart.forceStarted == true || TicketBuy.ticketBuyers.size() >= 2) {
				int players = 1;
				// The spawn is read once, from key Spawns.1, and each player gets a new Location
				// copied from it.
				Location playerSpawn = getLocationFromString(config.getString("Spawns." + players));
				for(String name : new ArrayList<String>(TicketBuy.getTickets())) {
						Location destination = new Location(playerSpawn.getWorld(), playerSpawn.getX(), playerSpawn.getY(), playerSpawn.getZ(), playerSpawn.getYaw(), playerSpawn.getPitch());
					Player player = Bukkit.getPlayer(name);
						if(player != null && player.isOnline()) {
					
							player.teleport(destination);
										TicketBuy.ticketBuyers.remove(name.toLowerCase());
							inGame.add(name.toLowerCase());
							// The inventory is stored before the kit is given, so EventEnd and the
							// death handler restore the player's own items.
							InventoryManager.saveInventory(player);
							KitsManager.giveKit(player, "STARTER");
							data.set(player.getUniqueId() + ".points", 0);
							data.set(player.getUniqueId() + ".kit", "STARTER");
							data.set(player.getUniqueId() + ".mined", 0);
						players++;
						} else {
						// Offline ticket holders lose their ticket without joining.
						TicketBuy.ticketBuyers.remove(name.toLowerCase());
						}
				}			
								
				Bukkit.broadcastMessage(Common.colorize(messages.getString("Game_Start")));
				gameStarted = true;
						
				WorldSettings.loadSettings();		
				GameTimer.time();
		} else {
        Bukkit.broadcastMessage(Common.colorize(messages.getString("Not_Enough_Players")));
			
		}
	}
	
	
		
		
	
	/**
	 * Parses world:x:y:z:yaw:pitch, so arena:10.5:64:-3:90:0 gives world arena at x 10.5, y 64, z
	 * -3, yaw 90, pitch 0. Null input, or a part count other than six, returns null, and a
	 * non-numeric part throws NumberFormatException.
	 */
	protected static Location getLocationFromString(String str) {
	if ((str == null) || (str.trim() == null)) {
	return null;
	}
	String[] split = str.split(":");
	if (split.length != 6) {
	return null;
	}
	World world = Bukkit.getServer().getWorld(split[0]);
	double x = Double.parseDouble(split[1]);
	double y = Double.parseDouble(split[2]);
	double z = Double.parseDouble(split[3]);
	float yaw = Float.parseFloat(split[4]);
	float pitch = Float.parseFloat(split[5]);
	return new Location(world, x, y, z, yaw, pitch);
}
	/**
	 * Returns the live list, so callers that remove while looping take a copy, as EventEnd does.
	 */
	public static List<String> getInGame() {
	return inGame;
}
}
