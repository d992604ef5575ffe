// Minecraft server API stand-in.
package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public final Set<String> permissions = new HashSet<>();
	private Inventory inventory;

	public Player(String name) { super(name); }

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
	public boolean hasPermission(String name) { return permissions.contains(name); }
	/**
	 * Returns the player itself, which carries the action-bar sendMessage; Spigot returns a
	 * separate Player.Spigot.
	 */
	public Player spigot() { return this; }
	public Inventory getOpenInventory() { return inventory; }

	public void setHealth(double health) {
		System.out.println(getName() + " has " + health + " health");
		if (health <= 0) {
			Bukkit.callEvent(new PlayerDeathEvent(this));
		}
	}

	public void sendMessage(ChatMessageType position, BaseComponent component) {
		System.out.println("[" + getName() + " " + position + "] " + component.toPlainText());
	}

	public void openInventory(Inventory inventory) {
		this.inventory = inventory;
		System.out.println(getName() + " opens " + inventory);
	}

	public void closeInventory() {
		System.out.println(getName() + " closes " + inventory.getTitle());
		inventory = null;
	}
}
