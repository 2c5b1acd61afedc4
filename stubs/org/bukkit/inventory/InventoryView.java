// Stand-in for the Bukkit/Spigot server API: an inventory a player has open.
package org.bukkit.inventory;

public class InventoryView {

    public final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public String getTitle() {
        return top.title;
    }
}
