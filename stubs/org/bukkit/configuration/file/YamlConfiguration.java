// Stand-in for the Bukkit/Spigot server API: loads a YAML file (a missing one is empty).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            Map<String, Object> loaded = new Yaml().load(reader);
            if (loaded != null) {
                config.root.putAll(loaded);
            }
        } catch (IOException e) {
            // Bukkit logs a file it cannot read and goes on with an empty configuration.
            if (file.exists()) {
                e.printStackTrace();
            }
        }
        return config;
    }
}
