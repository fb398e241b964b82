/*
 * Drives the plug-in through the stub server and checks each result by the event's cancel flag and
 * message, and by text captured from standard output. The helpers clear that capture before every
 * event, so told sees only what the latest event printed. Tests share static state such as the
 * config map and mute flag, so the tests that change them set them back.
 */
package nl.cymenex.rChat;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import nl.cymenex.rChat.listeners.CommandListener;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class CleanChatTest {

	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void load() throws Exception {
		File config = new File("plugins/CleanChat/config.yml");
		// Deleted first so the assert below proves that enabling the plug-in copied the default
		// config.
		config.delete();
		// Autoflush lets every println land in out at once.
		System.setOut(new PrintStream(out, true));
		assertTrue(Server.load() instanceof Super);
		assertTrue(config.exists());
	}

	static AsyncPlayerChatEvent chat(Player p, String message) throws Exception {
		out.reset();
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		Bukkit.getServer().getPluginManager().callEvent(e);
		return e;
	}

	static boolean command(Player p, String command) throws Exception {
		out.reset();
		// True when a listener cancelled the command, which these tests take as the plug-in
		// handling it.
		return Bukkit.getServer().getPluginManager().callEvent(new PlayerCommandPreprocessEvent(p, command));
	}

	static boolean told(String text){
		return out.toString().contains(text);
	}

	@Test
	public void chatDelayWarnsThenKicks() throws Exception {
		Player p = new Player("delay");
		assertFalse(chat(p, "hello").isCancelled());
		assertTrue(chat(p, "hello?").isCancelled());
		assertTrue(told("Please wait 2.0 seconds"));
		assertEquals(1, Warnings.getWarnings(p));
		// Sent at once, a and b are expected to add warnings without a kick; the kick must come on
		// c.
		chat(p, "a");
		chat(p, "b");
		assertFalse(told("kicked"));
		chat(p, "c");
		assertTrue(told("delay was kicked: Kicked for spamming"));
	}

	@Test
	public void filtersIpBlockedWordsAndRepeats() throws Exception {
		assertTrue(chat(new Player("ip"), "join 10.0.0.1:25565 now").isCancelled());
		assertTrue(told("IP adresses"));
		// Only two dot groups follow the digits, so the IP pattern must not match.
		assertFalse(chat(new Player("version"), "on 1.21 hi").isCancelled());
		assertTrue(chat(new Player("word"), "you LOSER").isCancelled());
		assertTrue(told("'loser'"));
		for (String word : new String[] {"D@mn", "d4mn", "los3r"}){
			assertTrue(chat(new Player(word), "you " + word).isCancelled());
		}
		Player p = new Player("repeat");
		chat(p, "Hello there");
		// Waits out the delay so the next line is blocked for repeating rather than speed, with
		// different case to show case is ignored.
		Thread.sleep(2100);
		assertTrue(chat(p, "hello THERE").isCancelled());
		assertTrue(told("may not repeat"));
	}

	@Test
	public void lowercasesCaps() throws Exception {
		assertEquals("hello there", chat(new Player("caps"), "HELLO THERE").getMessage());
		assertTrue(told("capslock"));
		// A short all-caps message is left unchanged.
		assertEquals("OKAY", chat(new Player("short"), "OKAY").getMessage());
	}

	@Test
	public void operatorMutesAndBypasses() throws Exception {
		Player admin = new Player("admin");
		admin.op = true;
		assertTrue(command(admin, "/mutechat"));
		assertTrue(chat(new Player("muted"), "hi").isCancelled());
		assertTrue(told("The chat is muted"));
		// Sent twice, so the second would trip the delay and repeat checks besides the word, IP
		// and caps ones; an operator passes them all.
		chat(admin, "DAMN 1.2.3.4");
		AsyncPlayerChatEvent e = chat(admin, "DAMN 1.2.3.4");
		assertFalse(e.isCancelled());
		assertEquals("DAMN 1.2.3.4", e.getMessage());
		command(admin, "/mutechat");
		assertFalse(CommandListener.muted);
		command(admin, "/clearchat");
		assertTrue(told("The chat has been cleared by admin"));
		// With limit -1 the trailing piece is kept, so 101 pieces means 100 three-space lines were
		// printed.
		assertEquals(101, out.toString().split("   \n", -1).length);
	}

	@Test
	public void commandsNeedPermission() throws Exception {
		Player p = new Player("nobody");
		assertTrue(command(p, "/mutechat"));
		assertTrue(told("permission to mute the chat"));
		assertFalse(CommandListener.muted);
		command(p, "/clearchat");
		assertTrue(told("permission to clear the chat"));
		assertFalse(told("cleared by"));
	}

	@Test
	public void warningIsTakenBack() throws Exception {
		// At 100 ms, the 300 ms sleep below outlasts the warning; 60000 is put back at the end.
		Super.config.put("remove_warning", 100);
		Player p = new Player("forgiven");
		chat(p, "one");
		chat(p, "two");
		assertEquals(1, Warnings.getWarnings(p));
		Thread.sleep(300);
		assertEquals(0, Warnings.getWarnings(p));
		Super.config.put("remove_warning", 60000);
	}
}
