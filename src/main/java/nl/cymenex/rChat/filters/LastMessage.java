/*
 * filterLast stores each player's latest message. It returns true when that message equals the
 * previous one, ignoring case, so "Hi" after "hi" counts as a repeat.
 */
package nl.cymenex.rChat.filters;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class LastMessage {

	static HashMap<Player, String> lastMsg = new HashMap<>();
	
	public static synchronized boolean filterLast(Player p, String msg){
		boolean repeated = false;
		String previous = lastMsg.get(p);
		if (previous == null){
			lastMsg.put(p, msg);
		} else {
			if (msg.equalsIgnoreCase(previous)){
				repeated = true;
			}
			lastMsg.remove(p);
			lastMsg.put(p, msg);
		}
		return repeated;
	}
}
