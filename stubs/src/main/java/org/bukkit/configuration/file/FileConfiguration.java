// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public long getLong(String path) {
		return ((Number) get(path)).longValue();
	}

	public boolean getBoolean(String path) {
		return (Boolean) get(path);
	}

	/**
	 * Missing paths give "null", not Bukkit's default or null.
	 */
	public String getString(String path) {
		return String.valueOf(get(path));
	}

	public List<String> getStringList(String path) {
		return (List<String>) get(path);
	}

	public List<Integer> getIntegerList(String path) {
		return (List<Integer>) get(path);
	}
}
