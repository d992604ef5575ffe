/*
 * Handles clicks in the menu titled dark-gray Antylogout: slot 11 puts the clicker into combat
 * through CombatManager, slot 13 reloads config.yml and slot 15 closes the menu. The constructor
 * registers the listener itself, so creating it is enough.
 */
package gui;

import tordalia.Main;

import java.time.Instant;

import manager.CombatManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

	private final CombatManager combatManager;

	public InventoryClickListener(Main plugin, CombatManager combatManager) {
		this.combatManager = combatManager;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void click(InventoryClickEvent event) {
		if (!event.getView().getTitle().equals(ChatColor.DARK_GRAY + "Antylogout")) {
			return;
		}
		// Cancelled for every slot, so no item in the menu can be taken.
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		switch (event.getRawSlot()) {
		case 11:
			// The end time is in epoch milliseconds: tordalia.time 15 gives now plus 15000 ms.
			this.combatManager.combat(player, Instant.now().plusSeconds(Main.getMain().getConfig().getInt("tordalia.time")).toEpochMilli());
			player.closeInventory();
			break;
		case 13:
			Main.getMain().reloadConfig();
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aconfig.yml reloaded!"));
			break;
		case 15:
			player.closeInventory();
			break;
		}
	}
}
