// Minecraft server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final int slot;

	public InventoryClickEvent(Player player, int slot) {
		super(player);
		this.slot = slot;
	}

	public Player getWhoClicked() { return getPlayer(); }
	/**
	 * The open Inventory or null, not an InventoryView as in Bukkit.
	 */
	public Inventory getView() { return getPlayer().getOpenInventory(); }
	public int getRawSlot() { return slot; }
}
