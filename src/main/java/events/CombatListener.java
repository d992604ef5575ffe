/*
 * Tracks player-versus-player combat through the shared CombatManager and enforces it on server
 * events. An uncancelled hit between two players stamps both with the same expiry time. Quitting
 * while that expiry is still ahead broadcasts a configured message, kills the player and clears
 * the entry, while dying only clears it. While tagged, a player's commands are blocked unless they
 * hold the configured permission. The constructor registers the listener itself, so creating an
 * instance is enough to activate it.
 */
package events;

import tordalia.Main;

import java.time.Instant;

import manager.CombatManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CombatListener implements Listener {

    private final CombatManager combatManager;

    public CombatListener(Main plugin, CombatManager combatManager) {
        this.combatManager = combatManager;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void combat(EntityDamageByEntityEvent event) {
        // Both sides must be players, so a hit from a projectile or any other non-player damager
        // tags nobody.
        if (!(event.getEntity() instanceof Player && event.getDamager() instanceof Player)) {
            return;
        }
        Player victim = (Player)event.getEntity();
        Player damager = (Player)event.getDamager();
        // A hit that another handler has already cancelled starts no combat.
        if (!event.isCancelled()) {
            // With tordalia.time at 15, a hit at t ms stores t + 15000; each new hit overwrites
            // the older expiry.
            long combat = Instant.now().plusSeconds(plugin.getConfig().getInt("tordalia.time")).toEpochMilli();
            this.combatManager.combat(victim, combat);
            this.combatManager.combat(damager, combat);
        }
    }

    @EventHandler
    public void quit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (this.combatManager.hasCombat(player)) {
        	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tordalia.log").replace("%player%", player.getName())));
	        player.setHealth(0);
	        this.combatManager.delete(player);
        }
    }
    
    @EventHandler
    public void death(PlayerDeathEvent event) {
    	Player player = event.getEntity();
    	if (this.combatManager.hasCombat(player)) {
	        this.combatManager.delete(player);
	    }
    }
    
    Main plugin = Main.getMain();
    
    @EventHandler
    public void cmd(PlayerCommandPreprocessEvent event) {
    	Player player = event.getPlayer();
    	if (this.combatManager.hasCombat(player)) {
    		// The permission node is read from permissions.yml under tordalia.cmds, and
    		// tordalia.bypass is used when that key is missing.
    		if (!player.hasPermission(plugin.getPermsConfig().getString("tordalia.cmds", "tordalia.bypass"))) {
        		player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tordalia.cmd")));
        		event.setCancelled(true);
        	}
	    }
    }
}
