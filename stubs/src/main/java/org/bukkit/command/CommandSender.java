// Bukkit API stand-in
package org.bukkit.command;

public interface CommandSender {
	String getName();
	default void sendMessage(String text) { System.out.println(getName() + " sees: " + text); }
	/**
	 * Grants everything; real senders check their permissions.
	 */
	default boolean hasPermission(String permission) { return true; }
	default boolean isOp() { return true; }
}
