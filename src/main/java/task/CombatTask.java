/*
 * Once a second, on an asynchronous schedule that starts after 20 ticks, walks the online players
 * and turns each stored combat expiry into an action-bar message. While the expiry lies ahead, the
 * message shows the remaining whole seconds. Once it has passed, the end message is shown and the
 * entry is deleted. A single time reading is used for every player in a run.
 */
package task;

import tordalia.Main;

import java.util.concurrent.TimeUnit;

import manager.CombatManager;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CombatTask implements Runnable {
	
	private final CombatManager combatManager;
	Main plugin = Main.getMain();
	
	public CombatTask(JavaPlugin plugin, CombatManager combatManager) {
        plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, this, 20, 20);
        this.combatManager = combatManager;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
        Bukkit.getOnlinePlayers().forEach(player -> {
	        this.combatManager.getCombat(player).ifPresent(combat -> {
		        if (combat > now) {
		        	String message = plugin.getConfig().getString("tordalia.start");
	                // The conversion truncates, so 14,999 ms left shows 14 and the final partial
	                // second shows 0.
	                int time = (int) TimeUnit.MILLISECONDS.toSeconds(combat - now);
	                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', message.replace("%time%", String.valueOf(time)))));
		        } else {
		        	player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tordalia.end"))));
		        	this.combatManager.delete(player);
		        }
	        });
	    });
	}
}
