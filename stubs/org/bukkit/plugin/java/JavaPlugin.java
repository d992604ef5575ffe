// Minecraft server API stand-in; a plugin is also its own description.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private final FileConfiguration description = new YamlConfiguration();
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;
	/**
	 * Prints every record as "[name] message", whatever its level.
	 */
	private final Logger logger = new Logger(null, null) {
		@Override
		public void log(LogRecord record) { System.out.println("[" + JavaPlugin.this.getName() + "] " + record.getMessage()); }
	};

	private interface Action {
		void run() throws Exception;
	}

	public void init(String description, File pluginsFolder) throws Exception {
		this.description.loadFromString(description);
		dataFolder = new File(pluginsFolder, getName());
	}

	public void onEnable() {}
	public void onDisable() {}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public boolean isEnabled() { return enabled; }
	public String getName() { return description.getString("name"); }
	public String getVersion() { return description.getString("version"); }
	public String getAPIVersion() { return description.getString("api-version"); }
	/**
	 * The plugin itself stands in for Bukkit's PluginDescriptionFile.
	 */
	public JavaPlugin getDescription() { return this; }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Logger getLogger() { return logger; }
	public File getDataFolder() { return dataFolder; }

	public Command getCommand(String name) {
		return description.get("commands." + name) == null ? null : commands.computeIfAbsent(name, key -> new Command());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		FileConfiguration config = new YamlConfiguration(), defaults = new YamlConfiguration();
		io(() -> {
			if (file("config.yml").exists()) {
				config.load(file("config.yml"));
			}
		});
		io(() -> {
			defaults.loadFromString(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), "UTF-8"));
			config.setDefaults(defaults);
		});
		this.config = config;
	}

	public void saveConfig() {
		io(() -> getConfig().save(file("config.yml")));
	}

	/**
	 * An existing file is kept without Bukkit's warning; a missing resource is logged as severe,
	 * not thrown.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		io(() -> {
			if (replace || !file(resourcePath).exists()) {
				Files.copy(getClass().getResourceAsStream("/" + resourcePath), file(resourcePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		});
	}

	private File file(String name) {
		dataFolder.mkdirs();
		return new File(dataFolder, name);
	}

	private void io(Action action) {
		try {
			action.run();
		} catch (Exception e) {
			logger.severe(e.toString());
		}
	}
}
