// Stand-in for the Bukkit/Spigot server API: a loaded world and its folder.
package org.bukkit;

import java.io.File;

public class World {

    private final String name;

    World(String name) {
        this.name = name;
        getWorldFolder().mkdirs();
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public File getWorldFolder() {
        return new File(name);
    }
}
