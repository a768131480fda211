package me.diam.easyadmin;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventHandlers implements Listener {

	//admin accounts that joined and have not logged in yet
	static List<Player> notLoggedIn = new ArrayList<Player>();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		//if account is admin account, it must log in
		if (p.hasPermission("easyadmin.password")) {
			notLoggedIn.add(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "Please log in with &a/login <password>&7."));
		}
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String command = e.getMessage().split(" ")[0].toLowerCase();
		//only /login and /register until they log in
		if (notLoggedIn.contains(p) && !command.equals("/login") && !command.equals("/register")) {
			e.setCancelled(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', EasyAdmin.prefix + "&cYou must log in first: &a/login <password>"));
		}
	}
}
