/*
 * Builds the ender-eye item placed in the GUI. Its display name is only a color code, so no text
 * shows, and it has one lore line about reloading config.yml.
 */
package gui;

import tordalia.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Reload {
    static Main plugin = Main.getMain();
	public static ItemStack reload() {
		ItemStack reload = new ItemStack(Material.ENDER_EYE);
		ItemMeta reloadM = reload.getItemMeta();
		reloadM.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0"));
		List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2&l➥ &7Click here to reload config.yml"));
        reloadM.setLore(lore);
		reload.setItemMeta(reloadM);
		return reload;
	}
}
