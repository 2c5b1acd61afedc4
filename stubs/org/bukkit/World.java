// Stand-in for the Bukkit/Spigot server API: a loaded world and its folder.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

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

    /** Writes the world's data into its folder, as a stopping server does for each loaded world. */
    void save() {
        getWorldFolder().mkdirs();
        try {
            // Bukkit writes real level data; this stub writes only the name.
            Files.writeString(new File(getWorldFolder(), "level.dat").toPath(), name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public File getWorldFolder() {
        return new File(name);
    }
}
