/*
 * Handles the em broadcast emote and the am reload command for the plugin instance passed in.
 */
package com.EldeTix.AsteriskEmote;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	private AMMain plugin;

	public Commands(AMMain inst) {
		plugin = inst;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("em")) {
			if (args.length > 0) {
				// Both the am.use permission and operator status are required.
				if (sender.hasPermission("am.use") && sender.isOp()) {

					StringBuilder msg = new StringBuilder();
					if (sender instanceof Player) {
						// Players appear under their display name and other senders under their
						// plain name. Each argument is appended after a space, so "/em waves hi"
						// broadcasts "* Name waves hi" to everyone.
						msg.append(((Player) sender).getDisplayName());
					} else {
						msg.append(sender.getName());
					}
					for (String arg : args) {
						msg.append(" ").append(arg);
					}
					Bukkit.broadcastMessage(ChatColor.WHITE + "* " + ChatColor.RESET + msg);
					return false;

				} else {
					sender.sendMessage("You do not have permission to do this!");
					return true;
				}
			} else {
				sender.sendMessage("You must supply a message!");
				// Returning false makes Bukkit show the command's usage text.
				return false;
			}
		}
		return false;
	}

	public boolean reloadCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		// Non-player senders, such as the console, are ignored with no reply.
		if (player == null) {
			return true;
		}
		switch (cmd.getName()) {
		case "am":
			if ((args.length == 0) || (args.length >= 2)) {
				return false;
			}
			switch (args[0]) {
			case "reload":
				if (!player.hasPermission("am.admin")) {
					player.sendMessage(ChatColor.RED + "[AsteriskEmote] You do not have the perm: am.admin");
					return true;
				} else {
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.RED + "[AsteriskEmote] has been reloaded!");
					return true;
				}
			}
		// A single argument other than reload leaves the inner switch, falls into this default and
		// returns true with no message.
		default:
			return true;
		}
	}
}
