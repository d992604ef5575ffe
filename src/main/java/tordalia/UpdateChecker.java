/*
 * Reads the latest version off the server thread from the URL made of config value tordalia.update
 * plus the resource id, and hands the response's first whitespace-separated token to the consumer
 * on that thread ("1.1 beta" gives "1.1"). An empty response calls nothing; an IOException is only
 * logged.
 */
package tordalia;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try (Scanner scanner = new Scanner(new URL(plugin.getConfig().getString("tordalia.update") + resourceId).openStream())) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException e) {
				plugin.getLogger().info("Unable to check for updates: " + e);
			}
		});
	}
}
