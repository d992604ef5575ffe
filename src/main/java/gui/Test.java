/*
 * Builds the grass-block item placed in the GUI. Its display name is a color code alone, so it
 * shows no text, and it has one lore line offering to test the anti-logout.
 */
package gui;

import tordalia.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Test {
    static Main plugin = Main.getMain();
    public static ItemStack test() {
        ItemStack test = new ItemStack(Material.GRASS_BLOCK);
        ItemMeta testM = test.getItemMeta();
        testM.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0"));
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', "&2&l➥ &7Click to test the anti-logout"));
        testM.setLore(lore);
        test.setItemMeta(testM);
        return test;
    }
}
