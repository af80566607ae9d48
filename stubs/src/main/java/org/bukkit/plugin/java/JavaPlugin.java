// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;

	/** Called by the server before onEnable, with the name from plugin.yml. */
	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Copies the resource from the plug-in's jar into the data folder. */
	public void saveResource(String resource, boolean replace) {
		File file = new File(dataFolder, resource);
		if (file.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IllegalArgumentException("The plug-in has no resource " + resource);
			}
			file.getParentFile().mkdirs();
			Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
