// Stand-in for the Bukkit/Spigot server API: an online player, who keeps what it received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final Inventory inventory;
    private Location location;
    public double health = 20;
    public double maxHealth = 20;
    public int foodLevel = 20;
    public final List<String> messages = new ArrayList<>();
    public volatile String actionBar;
    public InventoryView view;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.inventory = server.createInventory(null, 36, name);
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public Server getServer() {
        return server;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        System.out.println("[" + name + "] (opens) " + inventory);
        return view;
    }

    /**
     * Does nothing here, unlike Bukkit, which resends the inventory to the player's client.
     */
    public void updateInventory() {
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
        }
        this.health = health;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public void resetMaxHealth() {
        setMaxHealth(20);
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        /**
         * The message type is ignored and every message becomes the action bar text, unlike
         * Spigot, which shows CHAT messages in chat.
         */
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            actionBar = BaseComponent.toLegacyText(components);
            System.out.println("[" + name + "] (action bar) " + actionBar);
        }
    }
}
