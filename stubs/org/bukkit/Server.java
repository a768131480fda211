// Stand-in of the Bukkit server: runs the plugin that plugin.yml names on lines typed (see README).
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public CommandSender getConsoleSender() { return new CommandSender("console"); }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public PluginManager getPluginManager() { return pluginManager; }

	public Command getPluginCommand(String name) { return commands.get(name); }

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			server.commands.put((String) name, new Command((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split("\\s+");
			if (words.length < 2) {
				continue;
			}
			Player player = server.players.get(words[0]);
			List<String> rest = List.of(words).subList(2, words.length);
			if (words[0].equals("join")) {
				server.players.put(words[1], player = new Player(words[1], rest));
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (player != null && words[1].startsWith("/")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(line.indexOf('/')));
				server.pluginManager.callEvent(event);
				Command command = server.commands.get(words[1].substring(1));
				if (event.isCancelled()) {
					continue;
				} else if (command == null) {
					player.sendMessage("Unknown command.");
				} else {
					// The boolean from onCommand is ignored here, whereas Bukkit sends the
					// command's usage message when it returns false.
					command.getExecutor().onCommand(player, command, command.getName(), rest.toArray(new String[0]));
				}
			}
		}
		plugin.onDisable();
	}
}
