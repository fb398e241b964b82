// Stand-in for the Bukkit API's Bukkit: the one server of this process.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static final Server server = new Server();

	public static Server getServer(){
		return server;
	}

	public static BukkitScheduler getScheduler(){
		return new BukkitScheduler();
	}

	/**
	 * Only prints; Bukkit sends it to players.
	 */
	public static void broadcastMessage(String message){
		System.out.println(message);
	}
}
