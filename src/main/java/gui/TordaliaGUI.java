/*
 * Builds a three-row, 27-slot inventory titled Antylogout and fills it with gray glass panes. The
 * test, reload and info items go in the middle row, and the finished inventory is opened for the
 * given player.
 */
package gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TordaliaGUI {
	public static void OpenGUI(Player p) {
		// A null holder ties the inventory to no block or entity.
		Inventory inventory = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY + "Antylogout");
		ItemStack Blank = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
    	ItemMeta BlankM = Blank.getItemMeta();
    	
    	//-=-=-Items to gui-=-=-
    	
    	{
        	Blank.setItemMeta(BlankM);
        	inventory.setItem(0, Blank);
        	inventory.setItem(1, Blank);
    		inventory.setItem(2, Blank);
    		inventory.setItem(3, Blank);
    		inventory.setItem(4, Blank);
    		inventory.setItem(5, Blank);
    		inventory.setItem(6, Blank);
    		inventory.setItem(7, Blank);
    		inventory.setItem(8, Blank);
    		inventory.setItem(9, Blank);
    		inventory.setItem(10, Blank);
    		// Slots 11, 13 and 15 are the third, fifth and seventh columns of the second row (9 +
    		// 2, 9 + 4, 9 + 6), which leaves a pane between each item.
    		inventory.setItem(11, Test.test());
    		inventory.setItem(12, Blank);
    		inventory.setItem(13, Reload.reload());
    		inventory.setItem(14, Blank);
    		inventory.setItem(15, Knock.knock());
    		inventory.setItem(16, Blank);
    		inventory.setItem(17, Blank);
    		inventory.setItem(18, Blank);
    		inventory.setItem(19, Blank);
    		inventory.setItem(20, Blank);
    		inventory.setItem(21, Blank);
    		inventory.setItem(22, Blank);
    		inventory.setItem(23, Blank);
    		inventory.setItem(24, Blank);
    		inventory.setItem(25, Blank);
    		inventory.setItem(26, Blank);
		}
        p.openInventory(inventory);
	}
}
