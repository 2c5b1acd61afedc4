// Stand-in for the Bukkit/Spigot server API: the enchantment the settings menu uses as a marker.
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_FIRE
}
