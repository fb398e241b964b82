/*
 * Starts the plug-in: saves the default config when none exists, loads it into a static field
 * other classes read, then registers the chat and command listeners.
 */
package nl.cymenex.rChat;

import nl.cymenex.rChat.listeners.ChatListener;
import nl.cymenex.rChat.listeners.CommandListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Super extends JavaPlugin {

	public static FileConfiguration config;
	
	@Override
	public void onEnable(){
		saveDefaultConfig();
		config = getConfig();
		Bukkit.getServer().getPluginManager().registerEvents(new ChatListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new CommandListener(), this);
	}
}
