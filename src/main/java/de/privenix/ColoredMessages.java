package de.privenix;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Turns the & colour codes of chat messages into colours, so "&aHallo" is shown green.
 */
public class ColoredMessages implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // Any player may colour their text; an & before no colour code stays as typed.
        event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
    }
}
