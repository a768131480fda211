// Stand-in of the Bukkit API: the config is config.yml in the working directory.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private static final Path CONFIG = Path.of("config.yml");
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	public Server getServer() { return Bukkit.getServer(); }

	public Command getCommand(String name) { return getServer().getPluginCommand(name); }

	public FileConfiguration getConfig() {
		try {
			if (config == null) {
				// A missing file gives an empty config; Bukkit would also load defaults from the
				// jar's config.yml.
				config = new FileConfiguration(Files.exists(CONFIG) ? Files.readString(CONFIG) : "");
			}
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.writeString(CONFIG, getConfig().saveToString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
