// Stand-in for the Bukkit API's PluginManager: keeps the plug-ins and
// listeners, and calls each @EventHandler method whose parameter takes the event;
// tells whether the event was cancelled.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final Map<String, JavaPlugin> plugins = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	/**
	 * Returns cancellation; Bukkit's callEvent returns void, orders by priority.
	 */
	public boolean callEvent(PlayerEvent event) throws Exception {
		for (Listener l : listeners){
			for (Method m : l.getClass().getMethods()){
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(l, event);
				}
			}
		}
		return event.isCancelled();
	}
}
