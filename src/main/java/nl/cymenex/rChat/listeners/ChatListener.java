/*
 * Checks chat from players without cleanchat.bypass in a fixed order: the global mute, the
 * cooldown, an IP test on each space-separated word, blocked words, then repeats. Each failure
 * cancels the message and tells the player why. Every failure except the mute also calls warn. A
 * message that passes is lowercased when it has too many capitals.
 */
package nl.cymenex.rChat.listeners;

import net.md_5.bungee.api.ChatColor;

import nl.cymenex.rChat.Super;
import nl.cymenex.rChat.Warnings;
import nl.cymenex.rChat.filters.BlockWords;
import nl.cymenex.rChat.filters.ContainsIP;
import nl.cymenex.rChat.filters.CooldownFilter;
import nl.cymenex.rChat.filters.LastMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent e){
		final Player p = e.getPlayer();
		if (CommandListener.muted){
			if (!p.hasPermission("cleanchat.bypass")){
				p.sendMessage(ChatColor.GRAY + "The chat is muted, you can't talk");
				e.setCancelled(true);
				return;
			}
		}
		if (!p.hasPermission("cleanchat.bypass")){
			boolean pass;
			// The cooldown check also starts the next cooldown, so a message that a later filter
			// rejects still counts toward the delay.
			if (CooldownFilter.checkCooldown(p)){
				
				pass = true;
				for (String str : e.getMessage().split(" ")){
					if (ContainsIP.testIp(str)){
						pass = false;
					}
				}
			} else {
				e.setCancelled(true);
				// chat_delay is in milliseconds, so a value of 1500 is shown as 1.5 seconds.
				double delay = Double.parseDouble(Super.config.getString("chat_delay"));
				double seconds = delay / 1000;
				p.sendMessage(ChatColor.GRAY + "Please wait " +  seconds + " seconds before you may type again");
				warn(p);
				return;
			}
			
			if (pass){
				String s = e.getMessage();
				
				String check = BlockWords.filterBlockedWords(s);
				if (!check.equalsIgnoreCase("true")){
					p.sendMessage(ChatColor.GRAY + "You may not use the word '" + check + "' in your message");
					e.setCancelled(true);
					warn(p);
					return;
				}
				if (LastMessage.filterLast(p, s)){
					p.sendMessage(ChatColor.GRAY + "You may not repeat the same (or similar) message");
					e.setCancelled(true);
					warn(p);
					return;
				}
				int uppers = 0;
				for (char c : s.toCharArray()){
					if (Character.isUpperCase(c)){
						uppers++;
					}
				}
				int percentage = Integer.parseInt(Super.config.getString("lowercase_trigger"));
				// Counts uppercase characters against the full length, spaces included. For
				// example, "HELLO there" gives 5/11*100, which is about 45.5.
				double pct = uppers * 1.0 / s.length() * 100;
				if ((pct > percentage) && (s.length() >= 5)){
					s = s.toLowerCase();
					p.sendMessage(ChatColor.GRAY + "Watch your capslock please, we lowercased the message");
				}
				
				e.setMessage(s);
			} else {
				e.setCancelled(true);
				warn(p);
				p.sendMessage(ChatColor.GRAY + "You're message may not contain IP adresses");
			}
		}
	}
	
	private void warn(final Player p){
		p.sendMessage(ChatColor.GRAY + "You have been striked " + ChatColor.RED + "1 " + ChatColor.GRAY + "warning, in total this is " + ChatColor.RED + (Warnings.getWarnings(p) + 1) + ChatColor.GRAY + " warnings");
		// The check uses the count before this strike. With kickon set to 3, a strike that finds
		// three warnings still active kicks the player, and the message above reports that strike
		// as the 4th.
		if (Warnings.getWarnings(p) >= Integer.parseInt(Super.config.getString("kickon"))){
			Warnings.clearPlayer(p);
			// The kick is handed to the scheduler so that it runs on the main server thread
			// instead of the asynchronous chat thread.
			Bukkit.getScheduler().runTask(Bukkit.getServer().getPluginManager().getPlugin("CleanChat"), new Runnable() {
				
				@Override
				public void run() {
					p.kickPlayer("Kicked for spamming");
				}
			});
		} else {
			Warnings.putWarning(p);
		}
	}
}
