// Stand-in for a Bukkit server (see README): loads the plug-in's jar as a real server would and lets a
// user play its players by typing lines. Not the real server: only what the plug-in calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private final CommandMap commandMap = new CommandMap();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Double> balances = new HashMap<>();
	private final File folder;
	private final PrintStream out;
	private JavaPlugin plugin;

	/** A server in that folder, printing to out, with the world "world", a spawn command and an economy. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
		createWorld("world");
		commandMap.register("server", new Command("spawn") {
			@Override
			public boolean execute(CommandSender sender, String label, String[] args) {
				return ((Player) sender).teleport(spawn());
			}
		});
		servicesManager.register(Economy.class, new Economy() {
			@Override
			public double getBalance(String name) {
				return balances.getOrDefault(name.toLowerCase(), 0.0);
			}

			@Override
			public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
				if (getBalance(player.getName()) < amount) {
					return new EconomyResponse(false, "Insufficient funds");
				}
				return depositPlayer(player, -amount);
			}

			@Override
			public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
				balances.put(player.getName().toLowerCase(), getBalance(player.getName()) + amount);
				return new EconomyResponse(true, null);
			}
		});
	}

	/** Loads the main class that plugin.yml names and enables it. */
	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.plugin.onDisable();
	}

	/** Runs one console line. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) {
			return;
		}
		try {
			switch (w[0]) {
			case "join":
				players.put(w[1].toLowerCase(), new Player(w[1], w.length > 2 && w[2].equals("op"), spawn()));
				return;
			case "quit":
				players.remove(w[1].toLowerCase());
				return;
			case "money":
				balances.put(w[1].toLowerCase(), Double.parseDouble(w[2]));
				return;
			case "give":
				player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
				return;
			case "tp":
				player(w[1]).teleport(new Location(getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
				return;
			case "wait":
				for (int tick = 0; tick < Double.parseDouble(w[1]) * 20; tick++) {
					for (BukkitRunnable task : new ArrayList<>(tasks)) {
						if (tasks.contains(task)) {
							try {
								task.tick();
							} catch (RuntimeException e) {
								error(e);
							}
						}
					}
				}
				return;
			case "show":
				Player shown = player(w[1]);
				out.println("[show] " + shown.getName() + ": balance " + balances.getOrDefault(w[1].toLowerCase(), 0.0) + ", world "
						+ shown.getWorld().getName() + " (PvP " + (shown.getWorld().getPVP() ? "on" : "off") + ") at " + shown.getLocation()
						+ ", inventory " + List.of(shown.getInventory().getContents()));
				return;
			case "block":
				out.println("[block] " + getWorld(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])).getType());
				return;
			default:
				act(player(w[0]), w, line.trim().substring(w[0].length()).trim());
			}
		} catch (Exception e) {
			error(e);
		}
	}

	/** A line in which a player acts. */
	private void act(Player player, String[] w, String rest) {
		if (rest.startsWith("/")) {
			dispatchCommand(player, rest.substring(1));
		} else if (w[1].equals("chat")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest.substring(4).trim());
			// The chat event is called on the calling thread, whereas Bukkit fires player chat off
			// the main thread.
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) {
				print("[chat] " + player.getName() + ": " + chat.getMessage());
			}
		} else if (w[1].equals("break")) {
			org.bukkit.block.Block block = new Location(player.getWorld(), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5])).getBlock();
			block.setType(Material.valueOf(w[2]));
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				block.setType(Material.AIR);
			}
		} else if (w[1].equals("kill") || w[1].equals("die")) {
			Player killer = w[1].equals("kill") ? player : null;
			Player victim = killer == null ? player : player(w[2]);
			if (killer != null && !victim.getWorld().getPVP()) {
				print("[server] PvP is off in " + victim.getWorld().getName() + ": " + victim.getName() + " was not hurt");
				return;
			}
			victim.setKiller(killer);
			print("[death] " + victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
			PlayerDeathEvent death = new PlayerDeathEvent(victim);
			pluginManager.callEvent(death);
			if (!death.getKeepInventory()) {
				// The stub clears the inventory, whereas a Bukkit server drops the items into the
				// world.
				victim.getInventory().clear();
			}
		} else {
			throw new IllegalArgumentException("Unknown line: " + String.join(" ", w));
		}
	}

	/** Where players join and where the spawn command sends them. */
	private Location spawn() {
		return new Location(getWorld("world"), 0.5, 64, 0.5);
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return player;
	}

	/** The online player with that name, ignoring case; null when none. */
	public Player getPlayer(String name) {
		// Matches only the whole name, ignoring case. Bukkit's getPlayer also accepts the start of
		// an online player's name.
		return players.get(name.toLowerCase());
	}

	/** The online player with that name, else one who is offline. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new Player(name, false, null);
	}

	public World getWorld(String name) {
		// Looks the name up with its case as given, unlike Bukkit's server, which ignores case in
		// world names.
		return worlds.get(name);
	}

	World createWorld(String name) {
		return worlds.computeIfAbsent(name, key -> {
			File worldFolder = new File(folder, name);
			worldFolder.mkdirs();
			return new World(name, worldFolder);
		});
	}

	boolean unloadWorld(World world) {
		// Removes the world even with players in it. Bukkit's server refuses, returning false, to
		// unload a world that holds players or is the main world.
		return worlds.remove(world.getName(), world);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		return commandMap.dispatch(sender, line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Prints a line to the console, colour codes stripped. */
	public void print(String text) {
		out.println(ChatColor.stripColor(text));
	}

	/** An exception in a command, handler or task is printed and the server goes on. */
	public void error(Throwable e) {
		out.println("[error] " + e);
	}
}
