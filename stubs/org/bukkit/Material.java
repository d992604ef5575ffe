// Minecraft server API stand-in.
package org.bukkit;

/**
 * Only four of Bukkit's materials.
 */
public enum Material {
	BARRIER, ENDER_EYE, GRASS_BLOCK, GRAY_STAINED_GLASS_PANE
}
