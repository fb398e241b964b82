// Stand-in for a Minecraft server with the Bukkit API: loads the plug-in
// from plugin.yml, then reads lines from standard input: "op NAME", or "NAME text" (a chat line or a /command).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a concrete class whose static load builds
 * and enables the plug-in named in plugin.yml by itself.
 */
public class Server {

	final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public static JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.name = (String) yml.get("name");
		Bukkit.getServer().pluginManager.plugins.put(plugin.name, plugin);
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		load();
		PluginManager pm = Bukkit.getServer().pluginManager;
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] w = in.nextLine().trim().split(" ", 2);
			if (w.length < 2){
				continue;
			}
			boolean op = w[0].equals("op");
			Player p = players.computeIfAbsent(op ? w[1] : w[0], Player::new);
			if (op){
				p.op = true;
			} else if (w[1].startsWith("/")){
				if (!pm.callEvent(new PlayerCommandPreprocessEvent(p, w[1]))){
					p.sendMessage("Unknown command");
				}
			} else {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, w[1]);
				if (!pm.callEvent(e)){
					Bukkit.broadcastMessage("<" + p.getName() + "> " + e.getMessage());
				}
			}
		}
		System.exit(0);
	}
}
