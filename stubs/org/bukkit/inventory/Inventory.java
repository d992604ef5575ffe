// Minecraft server API stand-in.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	/**
	 * One indented "slot: item" line per filled slot after the title; Bukkit has no such text.
	 */
	@Override
	public String toString() {
		String text = title;
		for (int i = 0; i < items.length; i++) {
			text += items[i] == null ? "" : "\n  " + i + ": " + items[i];
		}
		return text;
	}
}
