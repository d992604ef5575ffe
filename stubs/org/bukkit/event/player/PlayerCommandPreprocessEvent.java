// Minecraft server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no command text, unlike Bukkit's getMessage.
 */
public class PlayerCommandPreprocessEvent extends Event {
	public PlayerCommandPreprocessEvent(Player player) { super(player); }
}
