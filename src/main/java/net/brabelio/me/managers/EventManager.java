package net.brabelio.me.managers;

import java.util.EnumSet;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.utils.Common;
import net.brabelio.me.utils.InventoryManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class EventManager implements Listener{
	
	
	
	//Event manager is where I will put specific
	//things that will be used in the event
	//Things like blocking commands could go in here
	
	
	
	public static void GameManager() {
	}
	
	
	/**
	 * Only warns the player. The chat event is not cancelled. It fires for any message that
	 * contains "/" anywhere.
	 */
	@EventHandler
	public void noCommand(AsyncPlayerChatEvent e) {
		
		if(EventStart.inGame.contains(e.getPlayer().getName().toLowerCase())) {
			SimpleConfig messages = new SimpleConfig("messages.yml");	
			if(e.getMessage().contains("/")) {
				Common.tell(e.getPlayer(), messages.getString("Commands_Disabled"));
			}
		}
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		//Check if the player is in the list before removing them
		if(p instanceof Player && EventStart.inGame.contains(p.getName().toLowerCase())) {
			EventStart.inGame.remove(p.getName().toLowerCase());
			InventoryManager.loadInventory(p);
			// Else the server clears the restored inventory after this event.
			e.setKeepInventory(true);
		}
			
		
	}
	@EventHandler
	public void regenOres(BlockBreakEvent e) {
		SimpleConfig config = new SimpleConfig("config.yml");
	// The config file is read again on every block break, so a change to Regen-Ores applies to the
	// next break.
	if(config.getBoolean("Regen-Ores") == true) {
		World world = e.getPlayer().getWorld();
		if(EventStart.inGame.contains(e.getPlayer().getName().toLowerCase())) {
			
			World mineWorld = Bukkit.getServer().getWorld(config.getString("World"));
			// Compares world instances, so only breaks in the world named by "World" are handled.
			if(world == mineWorld) {
				 
				
				final Location orePlaceHolder = e.getBlock().getLocation();
				
				
				// Any cobblestone in that world, not only a regenerating ore, cannot be broken by
				// players in the round.
				if(orePlaceHolder.getBlock().getType() == Material.COBBLESTONE) {
					//Don't drop extra ores if someone hits this Location within the timeframe it is regenerating
					e.setCancelled(true);
				} else if (EnumSet.of(Material.DIAMOND_ORE, Material.EMERALD_ORE, Material.GOLD_ORE, Material.COAL_ORE, Material.IRON_ORE, Material.LAPIS_ORE).contains(e.getBlock().getType())) {
				// Only the ores that the timer below restores are replaced; other blocks break as usual.
				//Remember the ore type before the block is replaced by cobblestone
				final Material originalOre = e.getBlock().getType();
				
				// The cobblestone marks the spot as regenerating until the timer below restores
				// it.
				orePlaceHolder.getBlock().setType(Material.COBBLESTONE);
							new BukkitRunnable() {

								// The task runs every 20 ticks starting at once. It restores the
								// ore on the eleventh run, when the counter reaches 0, which is
								// about 10 seconds later.
								int secondsLeft = 10;
								boolean continueRunning = true;
								@Override
								public void run() {
									if(secondsLeft<=0 && continueRunning) {
										continueRunning = false;
										//Turn the location back into an ore of the same type
										if(originalOre == Material.DIAMOND_ORE) {
											orePlaceHolder.getBlock().setType(Material.DIAMOND_ORE);
										} else if(originalOre == Material.EMERALD_ORE) {
											orePlaceHolder.getBlock().setType(Material.EMERALD_ORE);
										} else if(originalOre == Material.GOLD_ORE) {
											orePlaceHolder.getBlock().setType(Material.GOLD_ORE);
										} else if(originalOre == Material.COAL_ORE) {
											orePlaceHolder.getBlock().setType(Material.COAL_ORE);
										} else if(originalOre == Material.IRON_ORE) {
											orePlaceHolder.getBlock().setType(Material.IRON_ORE);
										} else if(originalOre == Material.LAPIS_ORE) {
											orePlaceHolder.getBlock().setType(Material.LAPIS_ORE);
										}
										
										cancel();
										
										
									}
									secondsLeft--;
								}
								
							}.runTaskTimer(Core.getInstance(), 0L, 20L);
						}
				} 
			}
		}
	}
	
}
