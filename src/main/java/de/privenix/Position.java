/*
 * Saves and shows named coordinates separately for the overworld, the Nether and the End, each
 * kept in its own YAML file under plugins/Positions. The file used is picked by comparing the
 * player's current world with the worlds named "world", "world_nether" and "world_the_end". "add"
 * stores the player's exact location under a name of at most 10 characters and announces it to
 * everyone with whole-number coordinates. "list" reads one name back and shows it to the caller
 * only. The three configs are loaded once, when the object is made, and each save writes the whole
 * in-memory config back to its file.
 */
package de.privenix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Position implements CommandExecutor, TabCompleter {

    /**
     * Each file and its config are loaded when a Position is constructed, so every instance holds
     * its own in-memory copy of the stored names.
     */
    File worldfile = new File("plugins/Positions", "overworld.yml");
    FileConfiguration worldcfg = YamlConfiguration.loadConfiguration(worldfile);
    File netherfile = new File("plugins/Positions", "nether.yml");
    FileConfiguration nethercfg = YamlConfiguration.loadConfiguration(netherfile);
    File endfile = new File("plugins/Positions", "end.yml");
    FileConfiguration endcfg = YamlConfiguration.loadConfiguration(endfile);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false makes Bukkit reply with the command's usage text, so the console gets
        // that instead of a result.
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;
        double x;
        double y;
        double z;

        // Any other argument count, or a first word other than add or list, ends at the final
        // return true with no reply.
        if (args.length == 2) {
            // Compared by reference with the loaded world of that name; a player in a world with
            // none of the three names gets no reply.
            if (p.getWorld() == Bukkit.getWorld("world")) {
                //Position hinzufügen
                if (args[0].equalsIgnoreCase("add")) {
                    // The check allows at most 10 characters: "basislager" (10) passes,
                    // "basislager1" (11) is rejected.
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");

                    } else {
                        x = p.getLocation().getX();
                        y = p.getLocation().getY();
                        z = p.getLocation().getZ();

                        // The name becomes a top-level key with x, y and z below it, so adding an
                        // existing name overwrites it; a dot in the name nests deeper, since dot
                        // is the path separator.
                        worldcfg.set(args[1] + ".x", x);
                        worldcfg.set(args[1] + ".y", y);
                        worldcfg.set(args[1] + ".z", z);

                        try {
                            // A failed save is told to the player and not announced.
                            worldcfg.save(worldfile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            p.sendMessage("§4Die Position konnte nicht gespeichert werden!");
                            return true;
                        }
                        // The int cast cuts toward zero, so 12.9 shows as 12 and -3.7 as -3; the
                        // file keeps the full doubles.
                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        Bukkit.broadcastMessage("§6" + p.getName() + "§9 hat die Position §6" + args[1] + " (" + a + ", " + b + ", " + c + ") §9in der Overworld hinzugefügt.");
                    }
                }
                //Position laden
                if (args[0].equalsIgnoreCase("list")) {
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");
                    } else {
                        // getDouble gives 0.0 for a missing path, so these reads cannot fail; the
                        // contains check below decides what is shown.
                        x = worldcfg.getDouble(args[1] + ".x");
                        y = worldcfg.getDouble(args[1] + ".y");
                        z = worldcfg.getDouble(args[1] + ".z");

                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        // A missing name is one the file does not contain.
                        if (!worldcfg.contains(args[1])) {

                            p.sendMessage("§4Diese Position existiert nicht!");
                        } else {
                            // The two §9 dash lines frame the name and the truncated coordinates,
                            // and only the sender sees them.
                            p.sendMessage("§9\n----------------\n" +
                                    "§6Position: \n\n " +
                                    args[1] + ":" +
                                    "\n\n  X: " + a +
                                    "\n  Y: " + b +
                                    "\n  Z: " + c +
                                    "§9\n----------------\n");
                        }
                    }
                }
            }
            // Same steps as the overworld branch, but on the Nether file; a player is in one world
            // at a time, so at most one branch runs.
            if (p.getWorld() == Bukkit.getWorld("world_nether")) {
                //Position hinzufügen
                if (args[0].equalsIgnoreCase("add")) {
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");

                    } else {
                        x = p.getLocation().getX();
                        y = p.getLocation().getY();
                        z = p.getLocation().getZ();

                        nethercfg.set(args[1] + ".x", x);
                        nethercfg.set(args[1] + ".y", y);
                        nethercfg.set(args[1] + ".z", z);

                        try {
                            nethercfg.save(netherfile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            p.sendMessage("§4Die Position konnte nicht gespeichert werden!");
                            return true;
                        }
                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        Bukkit.broadcastMessage("§6" + p.getName() + "§9 hat die Position §6" + args[1] + " (" + a + ", " + b + ", " + c + ") §9im Nether hinzugefügt.");
                    }
                }
                //Position laden
                if (args[0].equalsIgnoreCase("list")) {
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");
                    } else {
                        x = nethercfg.getDouble(args[1] + ".x");
                        y = nethercfg.getDouble(args[1] + ".y");
                        z = nethercfg.getDouble(args[1] + ".z");

                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        if (!nethercfg.contains(args[1])) {

                            p.sendMessage("§4Diese Position existiert nicht!");
                        } else {
                            p.sendMessage("§9\n----------------\n" +
                                    "§6Position: \n\n " +
                                    args[1] + ":" +
                                    "\n\n  X: " + a +
                                    "\n  Y: " + b +
                                    "\n  Z: " + c +
                                    "§9\n----------------\n");
                        }
                    }
                }
            }
            // Same steps again for the End file, with its own broadcast wording.
            if (p.getWorld() == Bukkit.getWorld("world_the_end")) {
                //Position hinzufügen
                if (args[0].equalsIgnoreCase("add")) {
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");

                    } else {
                        x = p.getLocation().getX();
                        y = p.getLocation().getY();
                        z = p.getLocation().getZ();

                        endcfg.set(args[1] + ".x", x);
                        endcfg.set(args[1] + ".y", y);
                        endcfg.set(args[1] + ".z", z);

                        try {
                            endcfg.save(endfile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            p.sendMessage("§4Die Position konnte nicht gespeichert werden!");
                            return true;
                        }
                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        Bukkit.broadcastMessage("§6" + p.getName() + "§9 hat die Position §6" + args[1] + " (" + a + ", " + b + ", " + c + ") §9im End hinzugefügt.");
                    }
                }
                //Position laden
                if (args[0].equalsIgnoreCase("list")) {
                    if (args[1].length() >= 11) {
                        p.sendMessage("§4Der Name darf nicht länger als 10 Zeichen sein!");
                    } else {
                        x = endcfg.getDouble(args[1] + ".x");
                        y = endcfg.getDouble(args[1] + ".y");
                        z = endcfg.getDouble(args[1] + ".z");

                        int a = (int) x;
                        int b = (int) y;
                        int c = (int) z;

                        if (!endcfg.contains(args[1])) {

                            p.sendMessage("§4Diese Position existiert nicht!");
                        } else {
                            p.sendMessage("§9\n----------------\n" +
                                    "§6Position: \n\n " +
                                    args[1] + ":" +
                                    "\n\n  X: " + a +
                                    "\n  Y: " + b +
                                    "\n  Z: " + c +
                                    "§9\n----------------\n");
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Suggests add and list for the first argument and nothing after that.
     */
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> arguments = new ArrayList<String>();
        arguments.add("add");
        arguments.add("list");

        if (args.length > 1) {
            arguments.clear();
        }
        return arguments;
    }
}
