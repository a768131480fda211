/*
 * Plugin entry point that, on enable, stores itself in a static field so that AuthsetupCommand and
 * LoginCommand can reach the shared config. It also binds /staffchat to itself, /register and
 * /login to their own executors, and registers the EventHandlers listener. The staffchat handler
 * joins all arguments and relays them to every online player holding easyadmin.staffchat.
 */
package me.diam.easyadmin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyAdmin extends JavaPlugin implements CommandExecutor {
	
	  /**
	   * Set in onEnable and cleared in onDisable, so getInstance returns null outside that window.
	   */
	  static JavaPlugin instance;
	  
	  /** Fired when plugin is first enabled */
	  public void onEnable(){
	    instance = this; // If you want to get an instance of this plugin.
	    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[&bEasyAdmin&3] &aEasyAdmin by ExampleDev was enabled."));
	    // getCommand returns null for a name not declared in plugin.yml, so all three commands
	    // must be listed there.
	    getCommand("staffchat").setExecutor(this);
        getCommand("register").setExecutor(new AuthsetupCommand());
        getCommand("login").setExecutor(new LoginCommand());
		getServer().getPluginManager().registerEvents(new EventHandlers(), this);
	  }
	 
	  /** Fired when plugin is disabled */
	  public void onDisable(){
	    instance = null;
	    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3[&bEasyAdmin&3] &cEasyAdmin by ExampleDev was disabled."));
	  }
	  
	

		/**
		 * Every user message is built by prepending this prefix and then passing the whole string
		 * through translateAlternateColorCodes.
		 */
		public static String prefix = "&3[&bEasyAdmin&3] &7";
		
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("staffchat")) {
        	if (!(sender instanceof Player)) {
        		sender.sendMessage("Only players can use this command.");
        		return true;
        	}
        	
        	
        	Player p = (Player) sender;

        	
        	if (!p.hasPermission("easyadmin.staffchat")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "You do not have permission to do this!"));
				return true;
        	}
			
			// An empty message is rejected here, so no blank staff line is ever broadcast.
			if (args.length < 1 ) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&cPlease enter a message to send."));
				return true;
			}
			else {
				String inputMessage = "";
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < args.length; i++)
				{
				    // Each word gets a trailing space, so the arguments "hi" and "all" become "hi
				    // all " with one extra space at the end.
				    sb.append(args[i]).append(" ");
				}
				inputMessage = sb.toString();
				// The sender holds easyadmin.staffchat by this point, so they also receive their
				// own message.
				for (Player all : Bukkit.getServer().getOnlinePlayers()) {
					if (all.hasPermission("easyadmin.staffchat")) {
						// Only the header is colour-translated; the typed text is appended after
						// translation, so any '&' codes in it are shown literally.
						all.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&cSTAFF&8]: &a" + p.getName() + " &8> &7") + inputMessage);
					}
				}
				return true;
				
			}
        }
        
		return true;
    }
    
    public static JavaPlugin getInstance(){
        return instance;
    }
    
}
