package nl.cymenex.rChat.filters;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class LastMessage {

	static HashMap<Player, String> lastMsg = new HashMap<>();
	
	public static synchronized boolean filterLast(Player p, String msg){
		boolean returner = false;
		String token = lastMsg.get(p);
		if (token == null){
			lastMsg.put(p, msg);
		} else {
			if (msg.equalsIgnoreCase(token)){
				returner = true;
			}
			lastMsg.remove(p);
			lastMsg.put(p, msg);
		}
		return returner;
	}
}
