// Stand-in for the Bukkit API's player events: a player's line, which may be cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cancellable here; Bukkit's PlayerEvent is not.
 */
public class PlayerEvent {

	final Player player;
	String message;
	boolean cancelled;

	PlayerEvent(Player player, String message){
		this.player = player;
		this.message = message;
	}

	public Player getPlayer(){
		return player;
	}

	public String getMessage(){
		return message;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
