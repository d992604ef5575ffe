// Minecraft server API stand-in: the server, its plugin manager, scheduler and console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Bukkit SERVER = new Bukkit();
	private static final CommandSender CONSOLE = new CommandSender("CONSOLE");
	private static final Map<String, JavaPlugin> PLUGINS = new ConcurrentHashMap<>();
	private static final Map<String, Player> PLAYERS = new ConcurrentHashMap<>();
	private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

	public static void main(String[] args) throws Exception {
		start(new File("plugins"), args);
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			System.out.println("> " + line);
			try {
				dispatch(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		stop();
	}

	public static void start(File pluginsFolder, String... otherPlugins) throws Exception {
		for (String name : otherPlugins) {
			load(new JavaPlugin(), "name: " + name, pluginsFolder);
		}
		String yml = new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes(), "UTF-8");
		load((JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(yml).get("main")).getDeclaredConstructor().newInstance(), yml, pluginsFolder);
	}

	private static void load(JavaPlugin plugin, String description, File pluginsFolder) throws Exception {
		plugin.init(description, pluginsFolder);
		PLUGINS.put(plugin.getName(), plugin);
		plugin.setEnabled(true);
	}

	public static void stop() {
		PLUGINS.values().forEach(Bukkit::disablePlugin);
		PLUGINS.clear();
		PLAYERS.clear();
		LISTENERS.clear();
	}

	public static Bukkit getServer() { return SERVER; }
	public static Bukkit getPluginManager() { return SERVER; }
	public static Bukkit getScheduler() { return SERVER; }
	public static CommandSender getConsoleSender() { return CONSOLE; }
	public static Collection<Player> getOnlinePlayers() { return PLAYERS.values(); }
	public static JavaPlugin getPlugin(String name) { return PLUGINS.get(name); }
	public static void disablePlugin(JavaPlugin plugin) { plugin.setEnabled(false); }
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

	/**
	 * Only printed here; Bukkit sends it to every online player and the console.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public static void registerEvents(Listener listener, JavaPlugin plugin) { LISTENERS.add(listener); }

	public static <T extends Event> T callEvent(T event) {
		for (Listener listener : LISTENERS) {
			for (Method method : listener.getClass().getMethods()) {
				try {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}

	public static void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Each tick is taken as 50 ms; the task runs on its own daemon thread until the plugin is
	 * disabled, and no BukkitTask is returned for cancelling.
	 */
	public static void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		runTaskAsynchronously(plugin, () -> {
			try {
				for (Thread.sleep(delay * 50); plugin.isEnabled(); Thread.sleep(period * 50)) {
					task.run();
				}
			} catch (InterruptedException stopped) {
			}
		});
	}

	public static void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = PLAYERS.get(words[words.length > 1 ? 1 : 0]);
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		switch (words[0]) {
		case "join" -> PLAYERS.put(words[1], new Player(words[1]));
		case "perm" -> player.permissions.add(words[2]);
		case "hit" -> {
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(entity(words[1]), entity(words[2]));
			hit.setCancelled(line.endsWith(" cancel"));
			callEvent(hit);
		}
		case "chat" -> {
			if (!callEvent(new PlayerCommandPreprocessEvent(player)).isCancelled()) {
				command(player, rest, false);
			}
		}
		case "tab" -> command(player, rest, true);
		case "click" -> {
			Inventory inventory = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			if (inventory != null && !callEvent(new InventoryClickEvent(player, slot)).isCancelled()) {
				System.out.println(player.getName() + " takes " + inventory.getItem(slot));
				inventory.setItem(slot, null);
			}
		}
		case "quit" -> {
			callEvent(new PlayerQuitEvent(player));
			PLAYERS.remove(words[1]);
		}
		default -> command(CONSOLE, words, false);
		}
	}

	private static Object entity(String name) {
		return PLAYERS.containsKey(name) ? PLAYERS.get(name) : name;
	}

	private static void command(CommandSender sender, String[] words, boolean tab) {
		String label = words[0].replace("/", "");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : PLUGINS.values()) {
			Command command = plugin.getCommand(label);
			if (command == null) {
				continue;
			} else if (!plugin.isEnabled()) {
				// Bukkit's PluginCommand throws a CommandException with this text instead of
				// messaging the sender.
				sender.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
			} else if (tab) {
				sender.sendMessage("tab: " + command.completer.onTabComplete(sender, command, label, args));
			} else {
				command.executor.onCommand(sender, command, label, args);
			}
			return;
		}
	}
}
