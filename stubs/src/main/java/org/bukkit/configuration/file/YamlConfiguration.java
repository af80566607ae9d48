// Stand-in for the Bukkit API (see README): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values on dotted paths through nested maps; keys are read as strings. */
public class YamlConfiguration {
	private static final String ITEM = "org.bukkit.inventory.ItemStack";
	private Map<Object, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			Object loaded = read(new Yaml().load(in));
			// Any top level that is not a map, such as a bare list, gives an empty configuration
			// here, while Bukkit throws InvalidConfigurationException and gives an empty one only
			// for an empty file.
			root = loaded instanceof Map ? (Map<Object, Object>) loaded : new LinkedHashMap<>();
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// The parent folder must already exist here; Bukkit's save creates missing parent folders
		// first.
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(write(root), out);
		}
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = child(value, key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = child(map, keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<>();
				map.put(keys[i], child);
			}
			map = (Map<Object, Object>) child;
		}
		map.keySet().removeIf(key -> String.valueOf(key).equals(keys[keys.length - 1]));
		if (value != null) {
			map.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		return get(path) instanceof List<?> list ? list : null;
	}

	/** The value under that key of a map, its keys read as strings; null when none. */
	private static Object child(Object map, String key) {
		if (map instanceof Map<?, ?> entries) {
			for (Map.Entry<?, ?> entry : entries.entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}

	/** Turns the maps that Bukkit writes for ItemStacks back into ItemStacks. */
	private static Object read(Object value) {
		if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			if (ITEM.equals(map.get("=="))) {
				// Only the type and amount keys are read back and the rest of such a map is
				// dropped, while Bukkit's deserializer also restores item meta.
				return new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
			}
			Map<Object, Object> copy = new LinkedHashMap<>();
			map.forEach((key, child) -> copy.put(key, read(child)));
			return copy;
		}
		if (value instanceof List) {
			List<Object> copy = new ArrayList<>();
			((List<?>) value).forEach(child -> copy.add(read(child)));
			return copy;
		}
		return value;
	}

	private static Object write(Object value) {
		if (value instanceof ItemStack) {
			ItemStack item = (ItemStack) value;
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("==", ITEM);
			map.put("type", item.getType().name());
			map.put("amount", item.getAmount());
			return map;
		}
		if (value instanceof Map) {
			Map<Object, Object> copy = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((key, child) -> copy.put(key, write(child)));
			return copy;
		}
		if (value instanceof List) {
			List<Object> copy = new ArrayList<>();
			((List<?>) value).forEach(child -> copy.add(write(child)));
			return copy;
		}
		return value;
	}
}
