package de.privenix.settings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the Settings menu: nothing can be taken out, and the sword in slot 0 toggles
 * one-life mode.
 */
public class Challenges implements Listener {

    private final Playerlives1 playerlives1;

    public Challenges(Settings settings) {
        playerlives1 = new Playerlives1(settings);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Only the title marks the menu, so every view titled Settings is locked.
        if (event.getView().getTitle().equals("Settings")) {
            // Cancelling keeps the menu items in place.
            event.setCancelled(true);

            if (event.getSlot() == 0) {
                playerlives1.onOneLive();
            }
        }
    }
}
