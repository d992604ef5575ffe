/*
 * Builds the barrier item shown in the GUI. Its display name is only a color code, so it shows no
 * text, and its single lore line invites suggestions.
 */
package gui;

import tordalia.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Knock {
	static Main plugin = Main.getMain();
	public static ItemStack knock() {
		ItemStack knock = new ItemStack(Material.BARRIER);
		ItemMeta knockM = knock.getItemMeta();
		knockM.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0"));
		List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2&l➥ &7You have an idea? Write on spigot"));
        knockM.setLore(lore);
		knock.setItemMeta(knockM);
		return knock;
	}
}
