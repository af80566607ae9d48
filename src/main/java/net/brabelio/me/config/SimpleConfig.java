package net.brabelio.me.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brabelio.me.Core;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A file in the plug-in's data folder, written from the bundled default on first use. Every instance
 * of one file shares one state; constructing one reads the file again.
 */
public class SimpleConfig {
	private static final Map<File, YamlConfiguration> loaded = new HashMap<>();
	private final File file;
	private final YamlConfiguration config;

	public SimpleConfig(String name) {
		file = new File(Core.getInstance().getDataFolder(), name);
		Core.getInstance().saveResource(name, false);
		config = loaded.computeIfAbsent(file, key -> new YamlConfiguration());
		reloadConfig();
	}

	public void reloadConfig() {
		try {
			config.load(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Sets the value and saves the file at once. */
	public void set(String path, Object value) {
		config.set(path, value);
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path) {
		return config.getString(path);
	}

	public int getInt(String path) {
		return config.getInt(path);
	}

	public double getDouble(String path) {
		return config.getDouble(path);
	}

	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}

	public List<?> getList(String path) {
		return config.getList(path);
	}
}
