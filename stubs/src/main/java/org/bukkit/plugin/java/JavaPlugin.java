// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public static String describe(String key) { return new Yaml().<Map<String, String>>load(JavaPlugin.class.getResourceAsStream("/plugin.yml")).get(key); }
	public void onEnable() {}
	/**
	 * Makes any name; Bukkit gives null for commands absent from plugin.yml.
	 */
	public Command getCommand(String name) { return commands.computeIfAbsent(name, Command::new); }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public File getDataFolder() { return new File("plugins", describe("name")); }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }

	public void reloadConfig() {
		config = new FileConfiguration();
		// Bundled defaults become plain values here, so saveConfig writes them too.
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				config.putAll(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void saveConfig() {
		getDataFolder().mkdirs();
		try (Writer out = new FileWriter(new File(getDataFolder(), "config.yml"))) {
			out.write(new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
