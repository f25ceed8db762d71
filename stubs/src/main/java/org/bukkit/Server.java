// Stand-in for a Bukkit server, its scheduler and console.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	// Each task's next tick and period.
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * Returns the server itself, while Bukkit returns a BukkitScheduler.
	 */
	public Server getScheduler() {
		return this;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Tasks fire when the tick, bumped first, equals this value, so a delay of 0 never fires;
		// Bukkit runs it on the next tick.
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		Server server = new Server();
		plugin.init(server, new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("summon")) {
				World world = server.worlds.computeIfAbsent(words[1], name -> new World());
				EntityType type = EntityType.valueOf(words[2]);
				world.add(type == EntityType.PLAYER ? new Player(world) : new Entity(type, world));
			} else if (words[0].equals("tick")) {
				for (long n = Long.parseLong(words[1]); n > 0; n--) {
					server.tick++;
					server.tasks.forEach((task, at) -> {
						if (at[0] == server.tick) {
							at[0] += at[1];
							task.run();
						}
					});
				}
				System.out.println(server.worlds);
			} else if (!commands.containsKey(words[0])) {
				System.out.println("Unknown command: " + line);
			} else if (!plugin.onCommand(System.out::println, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(commands.get(words[0]).get("usage").replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}
