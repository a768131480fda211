/*
 * Handles /login. With no argument, it shows plugin info to any player. Otherwise, a player with
 * easyadmin.password supplies a password, which is compared with the key that /register stored
 * under "<uuid>.authkey". A match removes the player from EventHandlers.notLoggedIn; a mismatch
 * alerts every online holder of easyadmin.staffchat. If no key is stored, the player is pointed to
 * /register.
 */
package me.diam.easyadmin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LoginCommand implements CommandExecutor{

	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

    	//LOGIN command
        if (cmd.getName().equalsIgnoreCase("login")) {
        	if (!(sender instanceof Player)) {
        		sender.sendMessage("Only players can use this command.");
        		return true;
        	}
        	Player p = (Player) sender;
        	
			// This check comes before the permission check, so players without easyadmin.password
			// still see the info text.
			if (args.length < 1 ) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "EasyAdmin version 1.0 created by ExampleDev on SpigotMC."));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "Plugin page: &ahttps://plugins.example/easyadmin/"));
				return true;
			}

        	//if account not admin account
        	if (!p.hasPermission("easyadmin.password")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "You do not have permission to do this!"));
				return true;
        	}

			// Only the first argument is compared; any further words are ignored.
			String password = args[0];
			
			//check if this player has a key
			//if not, return and make them set up one
    		String pkey = EasyAdmin.getInstance().getConfig().getString(p.getUniqueId().toString() + ".authkey");
			// null means /register has never succeeded for this UUID, so there is nothing to
			// compare against.
			if (pkey == null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "Use &a/register <password> &7to set up your account password."));
				return true;
			}
			
        	//if incorrect password, warn the staff
			if (!password.equals(pkey)) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "&c&lYou entered an incorrect password."));
				// The alert goes to every staffchat holder, including the player who typed the
				// password if they hold that permission.
				for (Player all : Bukkit.getServer().getOnlinePlayers()) {
					if (all.hasPermission("easyadmin.staffchat")) {
						all.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&cSTAFF&8]: &eWarning: &7Account " + p.getName() + " &7may be under attack (incorrect password attempt)."));
					}
				}
				return true;
			}
			

			//correct password
			if (password.equals(pkey)) {
				EventHandlers.notLoggedIn.remove(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "&a&lYou have been successfully logged in."));
				return true;
			}
			
        }
        
		// Reached only when the command name is not "login".
		return true;
    }
}
