// Stand-in for the Bukkit/Spigot server API: whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    void sendMessage(String message);
}
