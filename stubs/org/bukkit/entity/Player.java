// Stand-in for the Bukkit API's Player: an operator has every permission.
package org.bukkit.entity;

public class Player {

	final String name;
	public boolean op;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public boolean hasPermission(String permission){
		return op;
	}

	public void sendMessage(String message){
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Prints only; Bukkit disconnects the player.
	 */
	public void kickPlayer(String reason){
		System.out.println(name + " was kicked: " + reason);
	}
}
