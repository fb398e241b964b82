/*
 * Tracks how many warnings each player has, stored as a decimal string in one static map.
 * putWarning adds one warning, then countWarning starts a timer that removes that warning again
 * after the remove_warning delay in milliseconds, so each warning expires separately. getWarnings
 * returns 0 for players with no entry, and clearPlayer drops the player's entry.
 */
package nl.cymenex.rChat;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.entity.Player;

public class Warnings {

	private static HashMap<Player, String> counts = new HashMap<Player, String>();
	
	public static synchronized void putWarning(final Player p){
		int count = 0;
		if (counts.containsKey(p)){
			count = Integer.parseInt(counts.get(p));
		}
		count++;
		counts.remove(p);
		// The new count is written back as text, so 2 becomes "3".
		counts.put(p, count + "");
		countWarning(p);
	}
	
	public static void countWarning(final Player p){
		Timer t = new Timer();
		t.schedule(new TimerTask(){

			@Override
			public void run() {
				synchronized (Warnings.class){
					int count = 0;
					if (counts.containsKey(p)){
						count = Integer.parseInt(counts.get(p));
					}
					counts.remove(p);
					counts.put(p, (count - 1) + "");
				}
			}
			
		}, Integer.parseInt(Super.config.getString("remove_warning")));
	}
	
	public static synchronized int getWarnings(Player p){
		if (counts.containsKey(p)){
			return Integer.parseInt(counts.get(p));
		}
		return 0;
	}
	
	public static synchronized void clearPlayer(Player p){
		counts.remove(p);
	}
	
}
