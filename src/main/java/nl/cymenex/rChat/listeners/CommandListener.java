/*
 * Catches the /clearchat and /mutechat commands and cancels them so they are handled here. With
 * the matching permission, /clearchat broadcasts 100 blank lines followed by a banner that names
 * the sender. /mutechat switches the muted flag on or off and announces the new state. A sender
 * without permission gets a refusal instead.
 */
package nl.cymenex.rChat.listeners;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

	/**
	 * This flag is static and public so that ChatListener reads the same value that /mutechat
	 * switches.
	 */
	public static boolean muted = false;
	
	@EventHandler
	public void commandEvent(PlayerCommandPreprocessEvent e){
		// The text must both start and end with the command, so a form with arguments such as
		// "/clearchat now" is not handled here.
		if ((e.getMessage().startsWith("/clearchat")) && (e.getMessage().endsWith("/clearchat"))){
			e.setCancelled(true);
			if (e.getPlayer().hasPermission("cleanchat.clearchat")){
				for (int i = 0; i < 100; i++){
					Bukkit.broadcastMessage("   ");
				}
				Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
				Bukkit.broadcastMessage(ChatColor.GRAY + "   The chat has been cleared by " + e.getPlayer().getName());
				Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
			} else {
				e.getPlayer().sendMessage(ChatColor.GRAY + "You don't have permission to clear the chat");
			}
		}

		if ((e.getMessage().startsWith("/mutechat")) && (e.getMessage().endsWith("/mutechat"))){
			e.setCancelled(true);
			if (e.getPlayer().hasPermission("cleanchat.mutechat")){
				// Each use switches the state, so a second /mutechat unmutes the chat.
				if (muted == false){
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
					Bukkit.broadcastMessage(ChatColor.GRAY + "  The chat has been muted, you can't talk anymore");
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
					muted = true;
				} else {
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
					Bukkit.broadcastMessage(ChatColor.GRAY + "   The chat has been unmuted, you may talk again");
					Bukkit.broadcastMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------");
					muted = false;
				}
			} else {
				e.getPlayer().sendMessage(ChatColor.GRAY + "You don't have permission to mute the chat");
			}
		}
	}
	
}
