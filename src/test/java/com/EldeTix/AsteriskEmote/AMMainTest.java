/*
 * Feeds scripted lines to the stub server as standard input and compares the captured output with
 * what each player should see; the reload test drives the plugin directly instead.
 */
package com.EldeTix.AsteriskEmote;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class AMMainTest {
	static final Path CONFIG = Path.of("plugins/AsteriskEmote/config.yml");

	/**
	 * Each line is a sender name, then the text; a name that is not a player, such as CONSOLE, can
	 * still run commands.
	 */
	static String run(String... lines) throws Exception {
		Files.deleteIfExists(CONFIG);
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(seen));
		// Alice at x 0 is the only operator; Bob sits at 4 and Carl at -3.
		Bukkit.main(new String[] { "Alice,0,op", "Bob,4", "Carl,-3" });
		System.setOut(out);
		return seen.toString();
	}

	@Test
	public void emBroadcastsForOperatorsOnly() throws Exception {
		assertEquals("Bob sees: You do not have permission to do this!\nAlice sees: * Alice hi\nBob sees: * Alice hi\nCarl sees: * Alice hi\n"
				+ "Alice sees: You must supply a message!\nAlice sees: * CONSOLE hi\nBob sees: * CONSOLE hi\nCarl sees: * CONSOLE hi\n",
				run("Bob /em hi", "Alice /em hi", "Alice /em", "CONSOLE /em hi"));
		assertEquals("radius: 5\n", Files.readString(CONFIG));
	}

	@Test
	public void emoteReachesNearbyPlayersNotChat() throws Exception {
		// Bob and Carl are 4 and 3 from Alice on x, so all three are expected to see the emote and
		// no <Alice> *waves chat line appears.
		assertEquals("Alice sees: * Alice waves\nBob sees: * Alice waves\nCarl sees: * Alice waves\n", run("Alice *waves"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
		AMMain plugin = new AMMain();
		plugin.onEnable();
		Files.writeString(CONFIG, "radius: 3");
		plugin.getCommand("am").execute(new Player("Alice", 0, true), new String[] { "reload" });
		assertEquals(3, plugin.getConfig().getInt("radius"));
	}
}
