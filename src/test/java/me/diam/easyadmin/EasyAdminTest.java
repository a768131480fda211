/*
 * Each test feeds scripted lines to Server.main, either "join <name> <permissions...>" or "<name>
 * /command args", then checks the printed text, with colours stripped, for messages in the
 * expected order. config.yml is deleted around every test, so only passwordOutlivesRestart, which
 * runs the server twice, sees a stored password.
 */
package me.diam.easyadmin;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.*;

public class EasyAdminTest {

	//what the stand-in server prints, without colours
	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// With no "stop" line, the server reads until input runs out and then disables the plugin.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Server.main(null);
		System.setOut(out);
		// Stripping colours turns "&cYou must log in first: &a/login <password>" into the plain
		// text that adminIsHeldUntilRegistered looks for.
		return ChatColor.stripColor(printed.toString("UTF-8"));
	}

	/**
	 * Running before as well as after guards against a file left by an earlier run.
	 */
	@Before
	@After
	public void deleteConfig() throws Exception {
		Files.deleteIfExists(Path.of("config.yml"));
	}

	@Test
	public void staffchat() throws Exception {
		String out = run("join Ann easyadmin.staffchat", "join Bob easyadmin.staffchat", "join Cid",
				"Ann /staffchat hi", "Cid /staffchat hi", "Ann /staffchat");
		assertTrue(out.contains("[Ann] [STAFF]: Ann > hi \n[Bob] [STAFF]: Ann > hi \n[Cid] [EasyAdmin] You do not have"));
		assertTrue(out.contains("[Ann] [EasyAdmin] Please enter a message"));
	}

	@Test
	public void adminIsHeldUntilRegistered() throws Exception {
		String out = run("join Ann easyadmin.password easyadmin.staffchat", "join Bob easyadmin.staffchat",
				"Ann /staffchat no", "Bob /staffchat hi", "Ann /register pw1", "Ann /staffchat hi");
		// The refusal is followed straight by Bob's message, so Ann's blocked "no" reached nobody.
		assertTrue(out.contains("You must log in first: /login <password>\n[Ann] [STAFF]: Bob > hi"));
		assertTrue(out.contains("[Bob] [STAFF]: Ann > hi"));
	}

	@Test
	public void passwordOutlivesRestart() throws Exception {
		// This first run must leave the password in config.yml for the second run's login to
		// check.
		run("join Ann easyadmin.password", "Ann /register pw1");
		String out = run("join Ann easyadmin.password easyadmin.staffchat", "join Bob easyadmin.staffchat", "join Cid",
				"Ann /login no", "Ann /login pw1", "Ann /staffchat hi");
		assertTrue(out.contains("incorrect password.\n[Ann] [STAFF]: Warning: Account Ann"));
		assertTrue(out.contains("attempt).\n[Bob] [STAFF]: Warning"));
		assertTrue(out.contains("attempt).\n[Ann] [EasyAdmin] You have been successfully logged in.\n[Ann] [STAFF]: Ann > hi"));
	}

	@Test
	public void otherLoginAndRegisterPaths() throws Exception {
		String out = run("join Ann easyadmin.password", "join Bob", "Ann /login pw1", "Ann /register",
				"Ann /register pw1", "Ann /register pw2", "Bob /login", "Bob /login x", "Bob /register x");
		assertTrue(out.contains("account password.\n[Ann] [EasyAdmin] You did not"));
		assertTrue(out.contains("already has a password.\n[Bob] [EasyAdmin] EasyAdmin version 1.0"));
		assertTrue(out.contains("permission to do this!\n[Bob] [EasyAdmin] You do not have permission"));
	}
}
