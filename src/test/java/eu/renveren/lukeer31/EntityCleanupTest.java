/*
 * Runs the plugin on the stub server with a console script as standard input, captures standard
 * output and compares the whole transcript; the config sits in a fresh folder under target, so no
 * earlier file is present.
 */
package eu.renveren.lukeer31;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class EntityCleanupTest {
	@Test
	public void cleansTogglesShowsUsageReloadsAndStops() throws Exception {
		File config = new File("target/" + System.nanoTime(), "EntityCleanup/config.yml");
		// Read once the lines before it have run: edits the config file.
		InputStream edit = new InputStream() {
			@Override
			public int read() throws IOException {
				Files.write(config.toPath(), ("Interval: 100\nRunTime: 100\nWorlds: [missing, world]\nEntities: [54, -1]\n"
						+ "CommandPrefix: EC\nCommandPrefixColor: c\nEnableLog: false\n").getBytes());
				return -1;
			}
		};
		// No stop line is given: main ends when the input runs out and still calls onDisable.
		System.setIn(new SequenceInputStream(new SequenceInputStream(new ByteArrayInputStream(("summon world DROPPED_ITEM\n"
				+ "summon world ZOMBIE\nsummon world PLAYER\nec toggle\ntick 6000\nec toggle\ntick 5999\ntick 1\nec\nec foo\n"
				+ "ec toggle\n").getBytes()), edit), new ByteArrayInputStream("ec reload\ntick 6000\n".getBytes())));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] {config.getParentFile().getParent()});
		// Ticks add up: after resuming, 5999 more ticks keep everything and the 12000th tick drops
		// DROPPED_ITEM; the usage lines come from the bare and unknown ec calls returning false.
		assertEquals("§a[EntityCleanup] Entity removal has been paused\n{world=[DROPPED_ITEM, ZOMBIE, PLAYER]}\n"
				+ "§a[EntityCleanup] Entity removal has been resumed\n{world=[DROPPED_ITEM, ZOMBIE, PLAYER]}\n"
				+ "{world=[ZOMBIE, PLAYER]}\n/ec toggle|reload\n/ec toggle|reload\n§a[EntityCleanup] Entity removal has been paused\n"
				+ "§c[EC] Configuration reloaded, and entity removal has been resumed\n{world=[PLAYER]}\n",
				out.toString("UTF-8"));
		assertTrue(EntityCleanup.PauseCleanup);
		assertEquals(50L, (long) EntityCleanup.RunTime);
	}
}
