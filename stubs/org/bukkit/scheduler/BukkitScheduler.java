// Stand-in for the Bukkit API's scheduler: runs a task at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/**
	 * Bukkit defers it to the next tick.
	 */
	public void runTask(JavaPlugin plugin, Runnable task){
		task.run();
	}
}
