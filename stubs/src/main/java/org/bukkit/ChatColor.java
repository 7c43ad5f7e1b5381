// Bukkit API stand-in
package org.bukkit;

public enum ChatColor {
	RED, WHITE, ITALIC, RESET;

	/**
	 * Empty here, unlike Bukkit's colour codes.
	 */
	public String toString() { return ""; }
}
