// Stand-in of the Bukkit API: a player with fixed permissions and a UUID made from the name.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public String getName() { return name; }

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
