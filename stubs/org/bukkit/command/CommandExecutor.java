// Stand-in for the Bukkit/Spigot server API: runs a command; false asks for the usage.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
