// Bukkit API stand-in
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean value) { return this; }
	/**
	 * Stores defaults as plain values, unlike Bukkit.
	 */
	public void addDefault(String path, Object value) { putIfAbsent(path, value); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
}
