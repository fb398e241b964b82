/*
 * Limits how often each player can chat. checkCooldown returns true and adds the player to a
 * shared list. A timer takes the player off the list after chat_delay milliseconds, and any call
 * before then returns false. Both paths lock on CooldownFilter.class.
 */
package nl.cymenex.rChat.filters;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import nl.cymenex.rChat.Super;

import org.bukkit.entity.Player;

public class CooldownFilter {

	final static ArrayList<Player> inCooldown = new ArrayList<Player>();
	
	public static synchronized boolean checkCooldown(final Player p){
		final int delay = Integer.parseInt(Super.config.getString("chat_delay"));
		if (inCooldown.contains(p)){
			return false;
		} else {
			inCooldown.add(p);
			Timer t = new Timer();
			t.schedule(new TimerTask(){

				@Override
				public void run() {
					synchronized (CooldownFilter.class){
						inCooldown.remove(p);
					}
				}
				
			}, delay);
			return true;
		}
	}
	
}
