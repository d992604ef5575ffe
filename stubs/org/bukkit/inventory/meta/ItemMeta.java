// Minecraft server API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * A plain class with only name and lore, where Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	private String displayName = "";
	private List<String> lore = List.of();

	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> lore) { this.lore = lore; }

	@Override
	public String toString() { return displayName + " " + lore; }
}
