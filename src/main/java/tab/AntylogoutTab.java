/*
 * Offers gui and reload for the first argument, keeping those that start with the typed text in
 * any case, so R gives [reload]; any other argument count gets an empty list.
 */
package tab;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class AntylogoutTab implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> list = new ArrayList<>();
		for (String arg : new String[] {"gui", "reload"}) {
			if (args.length == 1 && arg.startsWith(args[0].toLowerCase())) {
				list.add(arg);
			}
		}
		return list;
	}
}
