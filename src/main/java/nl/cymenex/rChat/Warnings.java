package nl.cymenex.rChat;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.entity.Player;

public class Warnings {

	private static HashMap<Player, String> array = new HashMap<Player, String>();
	
	public static synchronized void putWarning(final Player p){
		int count = 0;
		if (array.containsKey(p)){
			count = Integer.parseInt(array.get(p));
		}
		count++;
		array.remove(p);
		array.put(p, count + "");
		countWarning(p);
	}
	
	public static void countWarning(final Player p){
		Timer t = new Timer();
		t.schedule(new TimerTask(){

			@Override
			public void run() {
				synchronized (Warnings.class){
					int count = 0;
					if (array.containsKey(p)){
						count = Integer.parseInt(array.get(p));
					}
					array.remove(p);
					array.put(p, (count - 1) + "");
				}
			}
			
		}, Integer.parseInt(Super.config.getString("remove_warning")));
	}
	
	public static synchronized int getWarnings(Player p){
		if (array.containsKey(p)){
			return Integer.parseInt(array.get(p));
		}
		return 0;
	}
	
	public static synchronized void clearPlayer(Player p){
		array.remove(p);
	}
	
}
