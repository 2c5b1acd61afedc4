// Stand-in for the Bukkit/Spigot server API: marks a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
