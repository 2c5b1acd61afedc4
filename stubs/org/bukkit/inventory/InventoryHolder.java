// Stand-in for the Bukkit/Spigot server API: what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
