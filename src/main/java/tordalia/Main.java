/*
 * Plugin entry point that runs every startup step from createPermsConfig. It loads
 * permissions.yml, then returns early if WorldGuard is absent, the plugin name is not Antylogout
 * or the declared API version is not 1.17. Past those checks it publishes the static instance,
 * writes default config values and binds the tordalia command and its tab completer. It then hands
 * one CombatManager to the combat listener, the countdown task and the inventory click listener,
 * so all three share combat state. Finally it fetches the published version and logs whether it
 * matches.
 */
package tordalia;

import commands.Antylogout;

import events.CombatListener;

import gui.InventoryClickListener;

import java.io.File;
import java.io.IOException;

import manager.CombatManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import tab.AntylogoutTab;

import task.CombatTask;

public final class Main extends JavaPlugin {
	
	/**
	 * Stays null until the startup checks pass.
	 */
	private static Main main;
    
    private CombatManager combatManager;
	
	private File permsConfigFile;
	
	private FileConfiguration permsConfig;
	
	public static Main getMain() {
		return main;
	}
	
	@Override
    public void onEnable() {
        // All setup happens inside createPermsConfig, so an early return there leaves the plugin
        // enabled but without commands, listeners or the combat task.
        createPermsConfig();
    }
	
	public FileConfiguration getPermsConfig() {
        return permsConfig;
    }
	
	private void createPermsConfig() {
		permsConfigFile = new File(getDataFolder(), "permissions.yml");
		// On first run the bundled permissions.yml is copied out, and saveResource with false
		// never overwrites an existing file.
		if (!permsConfigFile.exists()) {
			permsConfigFile.getParentFile().mkdirs();
			saveResource("permissions.yml", false);
		}
			
		permsConfig = new YamlConfiguration();
		
		// A load failure is only printed; permsConfig stays empty and its caller uses a default.
		try {
			permsConfig.load(permsConfigFile);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
    	if(Bukkit.getPluginManager().getPlugin("WorldGuard")==null) {
            getLogger().info("Plugin was disabled because plugin was not found: WorldGuard");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
    	if(!getName().equalsIgnoreCase("Antylogout")) {
			for (int i = 0; i < 1000; i++) {
				getServer().getConsoleSender().sendMessage(ChatColor.RED + "You cant change name of plugin!!");
			}
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
    	if(!getDescription().getAPIVersion().equalsIgnoreCase("1.17")) {
			getLogger().info("We recommend using version 1.17+");
            return;
        }else
    	{
    		getLogger().info("Plugin has been enabled!");
    	}
		// This must be set before the listener, task and GUI classes are built, because they call
		// Main.getMain() while initialising their fields.
		main = this;
		getConfig().options().copyDefaults(true);
        saveConfig();
        getCommand("tordalia").setExecutor(new Antylogout());
        getCommand("tordalia").setTabCompleter(new AntylogoutTab());
        this.combatManager = new CombatManager();
        new CombatListener(this, this.combatManager);
        new CombatTask(this, this.combatManager);
        new InventoryClickListener(this, this.combatManager);
        new UpdateChecker(this, 102175).getVersion(version -> {
        	// Any difference in the version string is reported as an update, not only a newer
        	// version.
        	if (this.getDescription().getVersion().equals(version)) {
        		getLogger().info("No new update found.");
        	} else {
        		getLogger().info("There is a new plugin update available download new version!");
        	}
        });
    }
	
	@Override
	public void onDisable() {
		getLogger().info("Goodbye!");
	}

}
