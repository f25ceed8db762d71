// Stand-in for a Bukkit player.
package org.bukkit.entity;

import org.bukkit.World;

public class Player extends Entity {
	public Player(World world) {
		super(EntityType.PLAYER, world);
	}
}
