/*
 * Runs the pause between rounds. A repeating task, every 20 ticks from the moment time() is
 * called, counts Game-Cooldown minutes down in seconds and announces Starting_Time with {timeleft}
 * replaced at 30, 15, 10, 3, 2 and 1. At zero it calls EventStart.startEvent and cancels itself.
 */
package net.brabelio.me.utils;

import net.brabelio.me.Core;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.EventStart;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class TimerStart {

	
public static void time() {	
      new BukkitRunnable() {

		// Both files are read when the task is built. Game-Cooldown 2 gives 120 seconds, and since
		// the first run comes at once, startEvent is called on the 121st run, about two minutes
		// later.
		SimpleConfig config = new SimpleConfig("config.yml");
    	SimpleConfig messages = new SimpleConfig("messages.yml");

        //Counts down in seconds, the task runs once every 20 ticks
        int secondsLeft = config.getInt("Game-Cooldown")*60;
        boolean continueRunning = true;
        String message = messages.getString("Starting_Time");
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

                // Whether a round really begins is decided inside startEvent, which only
                // broadcasts when fewer than two tickets are held and the start is not forced.
                EventStart.startEvent();
                cancel();
            }
            secondsLeft--;
		}
        }
      .runTaskTimer(Core.getInstance(), 0L, 20L);
  }
}
