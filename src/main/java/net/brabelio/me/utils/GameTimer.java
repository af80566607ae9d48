/*
 * Runs the round clock. A task scheduled every 20 ticks, starting at once, counts Game-Length
 * minutes down in seconds and broadcasts Ending_Time with {timeleft} filled in at 30, 15, 10, 3, 2
 * and 1 seconds. At zero it calls EventEnd.endEvent and cancels itself.
 */
package net.brabelio.me.utils;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventEnd;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class GameTimer {

	
public static void time() {	
      new BukkitRunnable() {

		// Both files are read when time() builds the task. With Game-Length 5 the count starts at
		// 300, and since the first run is immediate, the end comes on the 301st run, about 300
		// seconds later. Game-Length 0 ends the round on the first run.
		SimpleConfig config = new SimpleConfig("config.yml");
    	SimpleConfig messages = new SimpleConfig("messages.yml");

        //Counts down in seconds, the task runs once every 20 ticks
        int secondsLeft = (config.getInt("Game-Length")*60);
        boolean continueRunning = true;
        String message = messages.getString("Ending_Time");
		@Override
        public void run() {
            if(secondsLeft == 30){
            	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "30")));
            } else if(secondsLeft == 15) {
            	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "15")));
            } else if(secondsLeft == 10) {
            	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "10")));
            } else if(secondsLeft == 3) {
              	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "3")));
            } else if(secondsLeft == 2) {
              	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "2")));
            } else if(secondsLeft == 1) {
              	Bukkit.broadcastMessage(Common.colorize(message.replace("{timeleft}", "1")));
            } else if((secondsLeft <= 0) && (continueRunning)) {
                continueRunning = false;

                EventEnd.endEvent();
                cancel();
            }
            secondsLeft--;
		}
        }
      .runTaskTimer(Core.getInstance(), 0L, 20L);
  }
}
