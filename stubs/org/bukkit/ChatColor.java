// Minecraft server API stand-in.
package org.bukkit;

/**
 * Only two colors exist in this stub.
 */
public enum ChatColor {
	DARK_GRAY, RED;

	@Override
	public String toString() { return "§" + "8c".charAt(ordinal()); }

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + altColorChar + "(?=[0-9a-fk-orx])", "§");
	}
}
