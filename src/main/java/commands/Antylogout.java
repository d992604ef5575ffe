/*
 * Runs the plugin's command: the single argument gui, in any case, opens the TordaliaGUI menu for
 * a player, reload rereads config.yml, and anything else, or gui from the console, gets a colored
 * usage or error message.
 */
package commands;

import tordalia.Main;

import gui.TordaliaGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Antylogout implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String message = "&cUsage: /" + label + " <gui|reload>";
		if (args.length == 1 && args[0].equalsIgnoreCase("gui")) {
			if (sender instanceof Player) {
				TordaliaGUI.OpenGUI((Player) sender);
				return true;
			}
			message = "&cOnly a player can open the menu!";
		} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Main.getMain().reloadConfig();
			message = "&aconfig.yml reloaded!";
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		// Returns true even for bad input, so the server never adds its own usage text.
		return true;
	}
}
