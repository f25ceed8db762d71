// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only three of Bukkit's types.
	 */
	DROPPED_ITEM(1), ZOMBIE(54), PLAYER(-1);

	private final int id;

	EntityType(int id) {
		this.id = id;
	}

	public int getTypeId() {
		return id;
	}
}
