// Stand-in for a Bukkit entity.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final World world;

	public Entity(EntityType type, World world) {
		this.type = type;
		this.world = world;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		// Removes the entity from the world list at once, unlike Bukkit, which only marks it for
		// removal.
		world.remove(this);
	}

	@Override
	public String toString() {
		return type.name();
	}
}
