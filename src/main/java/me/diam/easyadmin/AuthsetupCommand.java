/*
 * Handles /register, which lets a player with easyadmin.password store a first password in the
 * plugin config under "<uuid>.authkey" and then removes them from EventHandlers.notLoggedIn. The
 * checks run in order: sender is a player, has the permission, gave an argument, and has no stored
 * key yet. Each failed check sends a message and returns true, so Bukkit never prints the usage
 * text.
 */
package me.diam.easyadmin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AuthsetupCommand implements CommandExecutor{

	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	//REGISTER COMMAND
        if (cmd.getName().equalsIgnoreCase("register")) {
        	// Console and command blocks have no UUID to store a key under, so they are turned
        	// away before the cast.
        	if (!(sender instanceof Player)) {
        		sender.sendMessage("Only players can use this command.");
        		return true;
        	}
        	Player p = (Player) sender;

        	//if account not admin account
        	if (!p.hasPermission("easyadmin.password")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "You do not have permission to do this!"));
				return true;
        	}


    		//no password entered
			if (args.length < 1 ) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "You did not enter a valid password."));
				return true;
			}

			// Only the first argument is used and extra words are ignored, so a password cannot
			// contain spaces.
			String password = args[0];

			//check if this player has a key
    		String pkey = EasyAdmin.getInstance().getConfig().getString(p.getUniqueId().toString() + ".authkey");
			// A non-null value means a key was already registered, and this command never
			// overwrites it.
			if (pkey != null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "Your account already has a password."));
				return true;
			}
			else {
				//set their authkey to what they typed
	    		EasyAdmin.getInstance().getConfig().set(p.getUniqueId().toString() + ".authkey", password);
	    		// The config is saved to disk at once, so the key is kept across a restart.
	    		EasyAdmin.getInstance().saveConfig();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "&a&lSuccess! Your account now requires a password."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "Account UUID: &a") + p.getUniqueId().toString());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "New password: &e") + password);
				
				//if they were in the list of non-logged in players, remove them
				if (EventHandlers.notLoggedIn.contains(p)) {
					EventHandlers.notLoggedIn.remove(p);
				}
				return true;
			} 
        }

		// Reached only for other command names; returning true still suppresses the usage message.
		return true;
    }
}
