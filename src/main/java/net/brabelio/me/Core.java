/*
 * Enables the plug-in. It keeps the server's economy provider in the static econ field, loads or
 * creates the mine world named in config.yml, puts the eleven commands straight into the server's
 * command map, and registers the two listeners. The instance is set first because SimpleConfig,
 * which the world step already uses, finds the data folder through getInstance.
 */
package net.brabelio.me;

import java.lang.reflect.Field;
import java.util.Arrays;

import net.brabelio.me.commands.AboutPlugin;
import net.brabelio.me.commands.AddPoint;
import net.brabelio.me.commands.CreateKit;
import net.brabelio.me.commands.ForceStart;
import net.brabelio.me.commands.HelpCommand;
import net.brabelio.me.commands.PointsCheck;
import net.brabelio.me.commands.ReloadPlugin;
import net.brabelio.me.commands.RemovePlayer;
import net.brabelio.me.commands.TicketBuy;
import net.brabelio.me.commands.UpdateKit;
import net.brabelio.me.commands.UpgradeKit;
import net.brabelio.me.config.SimpleConfig;
import net.brabelio.me.managers.DataManager;
import net.brabelio.me.managers.EventManager;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	/**
	 * Null until onEnable has run, since it is filled from the server's services manager there.
	 */
	public static Economy econ;
	private static Core instance;

	@Override
	public void onEnable() {
		instance = this;
		// With no economy registered, getRegistration gives null and enabling stops here with an
		// exception, before any world or command is set up.
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		// WorldSettings, EventManager and the spawn points look the mine world up by name.
		new WorldCreator(new SimpleConfig("config.yml").getString("World")).createWorld();
		try {
			// The commands go in through the server's private commandMap field, read by
			// reflection, so they need no plugin.yml entry. getDeclaredField looks only at the
			// server's own class, not its superclasses, and a server without that field stops
			// enabling with IllegalStateException.
			Field field = getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			CommandMap commandMap = (CommandMap) field.get(getServer());
			for (Command command : Arrays.asList(new AboutPlugin(), new HelpCommand(), new TicketBuy(), new RemovePlayer(),
					new CreateKit(), new UpdateKit(), new ForceStart(), new ReloadPlugin(), new PointsCheck(), new UpgradeKit(), new AddPoint())) {
				// getName() is the fallback prefix, so each command can also be reached as the
				// plug-in name, a colon and the command.
				commandMap.register(getName(), command);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No command map on this server", e);
		}
		// DataManager reads the broken ore and the game list before EventManager changes them.
		getServer().getPluginManager().registerEvents(new DataManager(), this);
		getServer().getPluginManager().registerEvents(new EventManager(), this);
	}

	public static Core getInstance() {
		return instance;
	}
}
