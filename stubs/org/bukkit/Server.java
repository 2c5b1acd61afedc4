// Stand-in for the Bukkit/Spigot server API: the host that loads the plugin, and its console.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, World> worlds = new LinkedHashMap<>();
    // Spigot keeps its players in a copy-on-write list, so the Timer thread may walk it.
    final List<Player> players = new CopyOnWriteArrayList<>();
    final PluginManager pluginManager = new PluginManager();
    public final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final JavaPlugin plugin;
    public boolean stopped;

    /** Loads the worlds, then the plugin that plugin.yml on the class path names, and enables it. */
    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        for (String name : List.of("world", "world_nether", "world_the_end")) {
            worlds.put(name, new World(name));
        }
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, values) ->
                commands.put(name, new PluginCommand(name, values.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, commands);
        // onLoad is never called here, unlike Bukkit, which calls it on each plugin before
        // enabling it.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The holder is ignored here, unlike Bukkit, where the inventory's getHolder returns it.
     */
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(size, title);
    }

    void shutdown() {
        // Players stay online and no quit events fire here, unlike Bukkit, which kicks every
        // player on shutdown.
        if (!stopped) {
            stopped = true;
            plugin.onDisable();
            worlds.values().forEach(World::save);
        }
    }

    private Player player(String name) {
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElseThrow();
    }

    /** Handles one console line; returns what a tab or info line answers, else null. */
    public String line(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "stop" -> shutdown();
            case "join" -> {
                Player player = new Player(this, words[1], worlds.get("world").getSpawnLocation());
                players.add(player);
                PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
                pluginManager.callEvent(event);
                Bukkit.broadcastMessage(event.getJoinMessage());
            }
            case "quit" -> {
                PlayerQuitEvent event = new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left the game");
                pluginManager.callEvent(event);
                players.remove(event.getPlayer());
                Bukkit.broadcastMessage(event.getQuitMessage());
            }
            case "tab" -> {
                String[] args = line.substring(line.indexOf('/') + 1).split(" ", -1);
                PluginCommand command = commands.get(args[0].toLowerCase());
                return String.valueOf(command.completer.onTabComplete(player(words[1]), command, args[0], Arrays.copyOfRange(args, 1, args.length)));
            }
            case "tp" -> player(words[1]).teleport(new Location(worlds.get(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Double.parseDouble(words[5])));
            case "give" -> player(words[1]).getInventory().addItem(
                    new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "click" -> {
                Player player = player(words[1]);
                int slot = Integer.parseInt(words[2]);
                InventoryClickEvent event = new InventoryClickEvent(player.view, slot);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    System.out.println("[" + player.getName() + "] (takes) " + player.view.top.getItem(slot));
                    player.view.top.setItem(slot, null);
                }
            }
            case "info" -> {
                Player player = player(words[1]);
                Location location = player.getLocation();
                return player.getName() + ": " + location.getWorld().getName() + " " + location.getX() + " " + location.getY()
                        + " " + location.getZ() + ", health " + player.health + "/" + player.maxHealth + ", food " + player.foodLevel
                        + "\ninventory " + player.getInventory() + (player.view == null ? "" : "\nopen " + player.view.top);
            }
            default -> {
                Player player = player(words[0]);
                String text = line.substring(words[0].length() + 1);
                if (text.startsWith("/")) {
                    command(player, text.substring(1).split(" "));
                } else {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
                    pluginManager.callEvent(event);
                    Bukkit.broadcastMessage("<" + player.getName() + "> " + event.getMessage());
                }
            }
        }
        return null;
    }

    /** Runs a command as Bukkit does: the usage when the executor returns false, a short note when it throws. */
    private void command(Player sender, String[] words) {
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            // No permission is tested here, unlike Bukkit, which first checks any permission
            // plugin.yml gives the command.
            if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.usage.replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    /** The console: reads lines until stop or the end of input. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (!server.stopped && in.hasNextLine()) {
            try {
                String answer = server.line(in.nextLine());
                if (answer != null) {
                    System.out.println(answer);
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
        server.shutdown();
    }
}
