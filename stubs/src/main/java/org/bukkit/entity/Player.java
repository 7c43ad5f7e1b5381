// Bukkit API stand-in
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Bukkit;

public record Player(String getName, int x, boolean isOp) implements Entity {
	public String getDisplayName() { return getName; }
	public boolean hasPermission(String permission) { return isOp; }
	/**
	 * Compares x only, ignoring dy and dz.
	 */
	public List<Player> getNearbyEntities(double dx, double dy, double dz) { return Bukkit.players.values().stream().filter(p -> p != this && Math.abs(p.x - x) <= dx).toList(); }
}
