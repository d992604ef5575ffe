/*
 * Runs the plugin inside the stub server and checks it through its printed output. Each start
 * writes config.yml into a temporary plugins folder, with or without a fake WorldGuard plugin, and
 * points tordalia.update at a local port. run then drives players with lines such as join, hit,
 * chat and click, clearing the captured output first.
 */
package tordalia;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntylogoutTest {
	/**
	 * What player A sees when a command is refused; tests look for it to tell whether A is in
	 * combat.
	 */
	static final String BLOCKED = "[A] §cYou cannot use commands";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	Path dir;
	int port = 1;

	String start(String config, String... plugins) throws Exception {
		// Stops any earlier server first, so starts don't share plugins, players or listeners.
		Bukkit.stop();
		config(config + "  update: http://127.0.0.1:" + port + "/\n");
		System.setOut(new PrintStream(out, true));
		Bukkit.start(dir.toFile(), plugins);
		int i = 0;
		// Polls every 100 ms, up to about 5 s, until the output mentions update or WorldGuard.
		do {
			Thread.sleep(100);
		} while (i++ < 50 && !out.toString().matches("(?s).*(update|WorldGuard).*"));
		return out.toString();
	}

	void config(String config) throws IOException {
		out.reset();
		Files.createDirectories(dir.resolve("Antylogout"));
		Files.writeString(dir.resolve("Antylogout/config.yml"), "tordalia:\n" + config);
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			Bukkit.dispatch(line);
		}
		return out.toString();
	}

	@Test
	void enableNeedsWorldGuard() throws Exception {
		start("", "WorldGuard");
		assertTrue(Files.readString(dir.resolve("Antylogout/config.yml")).contains("time: 15") && Files.exists(dir.resolve("Antylogout/permissions.yml")));
		assertTrue(run("tordalia").contains("[CONSOLE] §cUsage: /tordalia <gui|reload>"));
		assertTrue(start("").contains("plugin was not found: WorldGuard"));
		assertTrue(run("join A", "join B", "hit A B", "chat A /tordalia").matches("\\[A] Cannot execute .* disabled.\n"));
	}

	@Test
	void combatBlocksCommandsAndPunishesLogout() throws Exception {
		start("", "WorldGuard");
		// A cancelled hit and a hit from the non-player Zombie must not start combat.
		assertFalse(run("join A", "join B", "join C", "hit A B cancel", "hit Zombie A", "chat A /tordalia").contains(BLOCKED));
		assertTrue(run("hit A B", "chat A /tordalia").contains(BLOCKED));
		assertTrue(run("perm B tordalia.bypass", "chat B /tordalia").contains("[B] §cUsage"));
		// C quits silently, while A, still in combat, is broadcast and killed.
		assertEquals("[broadcast] §cA logged out during combat!\nA has 0.0 health\n", run("quit C", "quit A"));
		assertFalse(run("join A", "chat A /tordalia").contains(BLOCKED));
		run("hit A B");
		// setHealth(0) fires PlayerDeathEvent for every player, which ends A's combat.
		Bukkit.getOnlinePlayers().forEach(player -> player.setHealth(0));
		assertFalse(run("chat A /tordalia").contains(BLOCKED));
	}

	@Test
	void actionBarCountsDownThenEnds() throws Exception {
		start("  time: 2\n", "WorldGuard");
		run("join A", "join B", "hit A B");
		Thread.sleep(3500);
		String bar = out.toString();
		// Splitting into exactly two parts means the end message appears once.
		assertTrue(bar.contains("[B ACTION_BAR] §cYou are in combat: §e1s") && bar.split("\\[A ACTION_BAR] §aYou are no longer in combat.").length == 2);
		assertFalse(run("chat A /tordalia").contains(BLOCKED));
	}

	@Test
	void menuReloadsTagsAndCloses() throws Exception {
		start("", "WorldGuard");
		assertTrue(run("tordalia gui").contains("[CONSOLE] §cOnly a player can open the menu!"));
		assertTrue(run("join A", "chat A /tordalia gui", "click A 0").matches("(?s)A opens §8Antylogout\n  0: GRAY.*11: GRASS_BLOCK.*13: ENDER_EYE.*15: BARRIER.*26: GRAY[^\n]*\n"));
		config("  cmd: menu\n");
		// Slot 13 reloads, so the refusal text becomes the newly written cmd value menu; slot 11
		// then starts combat and closes the menu.
		assertTrue(run("click A 13", "click A 11", "chat A /tordalia").endsWith("reloaded!\nA closes §8Antylogout\n[A] menu\n"));
		config("  cmd: command\n");
		assertTrue(run("tordalia reload", "chat A /tordalia").endsWith("[A] command\n"));
		assertTrue(run("join B", "chat B /tordalia gui", "click B 15", "tab B tordalia R").endsWith("B closes §8Antylogout\n[B] tab: [reload]\n"));
	}

	@Test
	void updateCheckComparesVersions() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] version = {"1.0"};
		http.createContext("/102175", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(version[0].getBytes());
			exchange.close();
		});
		http.start();
		// Port 0 above let the system pick a free port; start writes it into the update URL.
		port = http.getAddress().getPort();
		assertTrue(start("", "WorldGuard").contains("No new update found."));
		version[0] = "1.1 beta";
		assertTrue(start("", "WorldGuard").contains("There is a new plugin update"));
		http.stop(0);
		// With the server stopped the connection is refused, which is only logged.
		assertTrue(start("", "WorldGuard").contains("Unable to check for updates: java.net.ConnectException"));
		assertTrue(run("tordalia").contains("Usage"));
	}
}
