/*
 * Two handlers overwrite the message of each join and quit event, so the server broadcasts the
 * player's name in gold (§6) followed by the German text in blue (§9).
 */
package de.privenix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the server's join and leave messages with German ones.
 */
public class JoinLeave implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        event.setJoinMessage("§6" + event.getPlayer().getName() + "§9 hat den Server betreten.");
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage("§6" + event.getPlayer().getName() + "§9 hat den Server verlassen.");
    }
}
