// Stand-in for the Bukkit/Spigot server API: a command and its usage.
package org.bukkit.command;

public abstract class Command {

    public final String name;
    public final String usage;

    protected Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }
}
