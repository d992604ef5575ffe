// Minecraft server API stand-in: YAML through SnakeYAML; defaults are copied in as they are set.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.nodes.Tag;

public class FileConfiguration {
	private Map<String, Object> values = new HashMap<>();

	public void load(File file) throws IOException, InvalidConfigurationException {
		loadFromString(Files.readString(file.toPath()));
	}

	public void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			values = Objects.requireNonNullElse(new Yaml().load(contents), new HashMap<>());
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAs(values, Tag.MAP, DumperOptions.FlowStyle.BLOCK));
	}

	/**
	 * Bukkit keeps defaults apart and copies them only when copyDefaults(true) is set; here
	 * missing keys are copied in at once, so save writes them.
	 */
	public void setDefaults(FileConfiguration defaults) { copy(defaults.values, values); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) {}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) { return getString(path, null); }
	public String getString(String path, String def) { return Objects.toString(get(path), def); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		from.forEach((key, value) -> {
			if (value instanceof Map && to.get(key) instanceof Map) {
				copy((Map<String, Object>) value, (Map<String, Object>) to.get(key));
			} else {
				to.putIfAbsent(key, value);
			}
		});
	}
}
