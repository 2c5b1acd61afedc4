// Stand-in for the Bukkit/Spigot server API: the item types the plugin and the console use.
package org.bukkit;

public enum Material {
    NETHERITE_SWORD, DIAMOND, DIRT, BREAD
}
