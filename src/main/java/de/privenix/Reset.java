/*
 * Wipes the server for a fresh start when run as "reset confirm". It moves all online players to
 * the spawn of the world named "world", then unloads each loaded world without saving and deletes
 * its folder tree. It also deletes the three position files and the timer file, zeroes the shared
 * timer and shuts the server down. Any other argument returns false and changes nothing.
 */
package de.privenix;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Reset implements CommandExecutor, TabCompleter {

    /**
     * A fresh Position is made only to reach its file paths; the Timer is the plugin's own, which
     * is reset so that it saves 0 when the plugin is disabled.
     */
    private Position pos = new Position();
    private Timer timer;

    public Reset(Timer timer) {
        this.timer = timer;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Looked up before any world is unloaded, because it is the teleport target.
        World kickworld = Bukkit.getWorld("world");

        if (args.length > 0 && args[0].equalsIgnoreCase("confirm")) {
            // Players are moved out first, since Bukkit refuses to unload a world that still has
            // players in it.
            for (Player player : Bukkit.getOnlinePlayers()) {
                assert kickworld != null;
                player.teleport(kickworld.getSpawnLocation());
            }
            for (World world : Bukkit.getWorlds()) {
                // Unloaded without saving, so the shutdown does not write the world again; delete
                // results are ignored.
                Bukkit.unloadWorld(world, false);
                // Runs even when the unload was refused, so a world folder is deleted while that
                // world may still be loaded.
                deleteWorld(world.getWorldFolder());

                // Relative paths are resolved from the server's working directory, and these four
                // deletes run again for each world in the loop.
                File playerdata = new File("world\\playerdata");
                playerdata.delete();
                File advancements = new File("world\\advancements");
                advancements.delete();
                File stats = new File("world\\stats");
                stats.delete();
                File level = new File("world\\level.dat");
                level.delete();
            }
            pos.worldfile.delete();
            pos.netherfile.delete();
            pos.endfile.delete();
            // The count is zeroed and its file removed just before shutdown.
            timer.reset();
            timer.file.delete();
            Bukkit.shutdown();
            return true;

        }
        return false;
    }

    /**
     * Deletes depth-first: every file in a directory is removed, subdirectories recursively, and
     * only then the directory itself. The return value is only that last delete, so true means the
     * given path is gone; a path that does not exist returns false.
     */
    public boolean deleteWorld(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteWorld(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        // Always empty, so "confirm" is never suggested.
        List<String> arguments = new ArrayList<String>();

        return arguments;
    }
}
