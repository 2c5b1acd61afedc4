// Stand-in for the Bukkit/Spigot server API: static access to the one running Server.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static List<World> getWorlds() {
        return List.copyOf(server.worlds.values());
    }

    /** Takes the world out of the loaded ones, saving it first when asked. */
    public static boolean unloadWorld(World world, boolean save) {
        if (save) {
            world.save();
        }
        // Unlike Bukkit, which refuses the main world or a world with players in it, this stub
        // removes any world.
        return server.worlds.remove(world.getName()) != null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(server.players);
    }

    /** An exact name (any case) first, else the online name it begins with that is shortest. */
    public static Player getPlayer(String name) {
        Player found = null;
        String wanted = name.toLowerCase();
        for (Player player : server.players) {
            String lower = player.getName().toLowerCase();
            if (lower.equals(wanted)) {
                return player;
            }
            if (lower.startsWith(wanted) && (found == null || lower.length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public static void broadcastMessage(String message) {
        System.out.println(message);
        for (Player player : server.players) {
            player.sendMessage(message);
        }
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static void shutdown() {
        server.shutdown();
    }
}
