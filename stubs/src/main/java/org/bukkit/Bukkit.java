// Bukkit API stand-in
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	public static final Map<String, Player> players = new LinkedHashMap<>();
	private static PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Reaches only the players in the map and returns nothing, where Bukkit returns the number of
	 * recipients.
	 */
	public static void broadcastMessage(String text) { players.values().forEach(p -> p.sendMessage(text)); }

	public static void main(String[] args) throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		for (String arg : args) {
			String[] fields = arg.split(",");
			players.put(fields[0], new Player(fields[0], Integer.parseInt(fields[1]), arg.endsWith(",op")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.describe("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] typed = in.nextLine().split(" ", 2);
			Player player = players.get(typed[0]);
			if (typed[1].startsWith("/")) {
				String[] words = typed[1].substring(1).split(" ");
				plugin.getCommand(words[0]).execute(player == null ? () -> typed[0] : player, Arrays.copyOfRange(words, 1, words.length));
			} else if (player != null) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, typed[1]);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					broadcastMessage("<" + typed[0] + "> " + typed[1]);
				}
			}
		}
	}
}
