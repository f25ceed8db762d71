package eu.renveren.lukeer31;

import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EntityCleanup extends JavaPlugin {
	public static boolean PauseCleanup; 
	public static List<Integer> Entities;
	public static Long RepeatTime;
	public static Long RunTime;
	public static List<String> Worlds;
	public static String CommandPrefix;
	public static String CommandPrefixColor;
	public static boolean EnableLog;
	
	@Override
	public void onEnable() {
		loadConfig();
		startCleanup();
	}
	
	@Override
	public void onDisable() {
		PauseCleanup = true;
		unloadConfig();
	}
	
	public void loadConfig() {
		// Write the default configuration if none exists, re-read it from disk, then save it.
		this.saveDefaultConfig();
		this.reloadConfig();
		this.saveConfig();
		
		PauseCleanup = false;
		//Tick to seconds conversion.
		//1 tick = 1 second / 20
		//1 tick = 1 second * 0.05
		RepeatTime = this.getConfig().getLong("Interval");
		RunTime = this.getConfig().getLong("RunTime");
		// Making sure the run time never will be longer then the wait time.
		if (RunTime >= RepeatTime) {
			// For example, an Interval of 100 and a RunTime of 200 give a RunTime of 50.
			RunTime = RepeatTime / 2;
		}
		Worlds = this.getConfig().getStringList("Worlds");
		Entities = this.getConfig().getIntegerList("Entities");
		
		CommandPrefix = this.getConfig().getString("CommandPrefix");
		CommandPrefixColor = this.getConfig().getString("CommandPrefixColor");
		EnableLog = this.getConfig().getBoolean("EnableLog");
	}

	public void unloadConfig() {
		this.reloadConfig();
		this.saveConfig();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("EC")) {
			if (args.length == 0) {
				// Returning false makes Bukkit show the command's usage message.
				return false;
			}
			String command = args[0];
			// This if statement and it code body quickly and easily 
			// toggles the removal of entities and informs the sender.
			if (command.equalsIgnoreCase("toggle")) {
				if (PauseCleanup == false) {
					PauseCleanup = true;
					// The section sign followed by CommandPrefixColor forms a chat color code, so
					// the setting should be a single color code character.
					sender.sendMessage("§" + CommandPrefixColor + "[" + CommandPrefix + "] Entity removal has been paused");
					return true;
				}
				else if (PauseCleanup == true) {
					PauseCleanup = false;
					sender.sendMessage("§" + CommandPrefixColor + "[" + CommandPrefix + "] Entity removal has been resumed");
					return true;
				}
			}
			// This if statement and it code body unpauses entity removal
			// and reloads the configuration
			else if (command.equalsIgnoreCase("reload")) {
				// loadConfig also clears PauseCleanup, so a reload always resumes removal.
				loadConfig();
				sender.sendMessage("§" + CommandPrefixColor + "[" + CommandPrefix + "] Configuration reloaded, and entity removal has been resumed");
				return true;
			}
			else {
				return false;
			}
		}
		
		return false;
	}
	
	public void startCleanup() {
		// The period is in server ticks, 20 per second, and is fixed when this is scheduled. A
		// later reload changes RepeatTime but not this running task.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				cleanup();
			}
		}, RepeatTime, RepeatTime);
	}
	public void cleanup() {
		if (PauseCleanup == false) {
			// Start the loop for the configured worlds.
			Iterator<String> worldit = Worlds.iterator();
			while (worldit.hasNext()) {
				// Names that match no loaded world give null and are skipped.
				World world = this.getServer().getWorld(worldit.next());
				if (world != null) {
					//Remove the configured entities loaded in the current world.
					entityRemoval(world);
				}
			}
		}
	}
	public void entityRemoval(World world) {
		//Select (get) all entities in world
		Iterator<Entity> it = world.getEntities().iterator();
		while (it.hasNext()) {
			Entity e = it.next();
			int id = e.getType().getTypeId();
			//Remove non-player entities whose id (type) is configured
			if (!(e instanceof Player)) {
				if (canBeRemoved(id)) {
					e.remove();
				}
			}
		}
	}
	public boolean canBeRemoved(int id) {
		//Loop to compare id (type) with those from the configuration.
		Iterator<Integer> iter = Entities.iterator();
		while (iter.hasNext()) {
			int i = iter.next();
			if (id == i) {
				return true;
			}
		}
		// An empty Entities list means nothing is ever removed.
		return false;
	}
}
