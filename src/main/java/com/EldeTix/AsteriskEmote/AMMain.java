/*
 * Turns chat lines that start with an asterisk into local emotes: the public message is cancelled,
 * the sender gets a formatted copy, and players within the configured radius get the same line.
 * Two chat handlers split the work by event priority and read the radius from config.yml, which
 * onEnable fills from defaults. The em and am commands are handed to Commands.
 */
package com.EldeTix.AsteriskEmote;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AMMain extends JavaPlugin implements Listener {
	Logger log;
	FileConfiguration config;
	File cfile;
	FileConfiguration blacklist;
	File bfile;

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		getCommand("em").setExecutor(new Commands(this));
		// /am is bound to reloadCommand through a method reference on a second Commands instance,
		// which holds only this plugin.
		getCommand("am").setExecutor(new Commands(this)::reloadCommand);
		log = getLogger();
		config = getConfig();
		// With copyDefaults on, saveConfig writes the default values into config.yml on disk.
		config.options().copyDefaults(true);
		saveConfig();

		cfile = new File(getDataFolder(), "config.yml");
		if (cfile.exists()) {
			log.info("Config.yml found!");
		} else {
			if (!cfile.exists()) {
				log.warning("Config.yml not found! Creating default config.yml.");
				config.addDefault("radius", 5);
				reloadConfig();
			}
		}
	}

	/**
	 * This handler runs first and skips events that are already cancelled; cancelling here keeps
	 * the line out of public chat.
	 */
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void onJustforPlayer(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();
		if (event.getMessage().startsWith("* ")) {
			event.setCancelled(true);
			String msg = event.getMessage();
			// For "* waves", substring(1) keeps " waves", so the leading space separates the name
			// and the output reads "* Name waves".
			String newmsg = msg.substring(1);
			p.sendMessage(ChatColor.WHITE + "* " + ChatColor.RESET + p.getName() + ChatColor.ITALIC + newmsg);
		} else if (event.getMessage().startsWith("*")) {
			event.setCancelled(true);
			String msg = event.getMessage();
			String newmsg = msg.substring(1);
			// For "*waves", substring(1) gives "waves", so a space is added after the name.
			p.sendMessage(ChatColor.WHITE + "* " + ChatColor.RESET + p.getName() + " " + ChatColor.ITALIC + newmsg);
		}
	}
	
	/**
	 * MONITOR without ignoreCancelled lets this handler run even though the LOWEST handler already
	 * cancelled the event.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onEmote(final AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();
		// The radius is read on every message, so a reload takes effect at once. Each value is a
		// half-size of the search box, so 5 covers 10 blocks along each axis.
		int radius = getConfig().getInt("radius");
		if (event.getMessage().startsWith("* ")) {
			event.setCancelled(true);
			String msg = event.getMessage();
			// Each nearby player sees it; the sender saw it in onJustforPlayer
			for (Entity e : p.getNearbyEntities(radius, radius, radius)) {
		        if (e instanceof Player) {
		            String newmsg = msg.substring(1);
					e.sendMessage(ChatColor.WHITE + "* " + ChatColor.RESET + p.getName() + ChatColor.ITALIC + newmsg);
		        } else{
		        	event.setCancelled(true);
		        }
		    }
		} else if (event.getMessage().startsWith("*")) {
			event.setCancelled(true);
			String msg = event.getMessage();
			for (Entity e : p.getNearbyEntities(radius, radius, radius)) {
		        if (e instanceof Player) {
		            String newmsg = msg.substring(1);
					e.sendMessage(ChatColor.WHITE + "* " + ChatColor.RESET + p.getName() + " " + ChatColor.ITALIC + newmsg);
		        } else{
		        	event.setCancelled(true);
		        }
		    }
		}
	}
}
