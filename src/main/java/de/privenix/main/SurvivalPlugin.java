/*
 * Boots the plugin. On enable it registers itself and several event listeners, binds each chat
 * command to one object that both runs and tab-completes it, then starts the timer. On disable it
 * stops that timer. One Settings object is shared by /settings and the Challenges listener, and
 * one Timer is shared by /timer and Reset, so each pair sees the same state.
 */
package de.privenix.main;

import de.privenix.ColoredMessages;
import de.privenix.Heal;
import de.privenix.JoinLeave;
import de.privenix.Position;
import de.privenix.Reset;
import de.privenix.Timer;
import de.privenix.inventory.Invclear;
import de.privenix.inventory.Invsee;
import de.privenix.settings.Challenges;
import de.privenix.settings.Settings;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class SurvivalPlugin extends JavaPlugin implements Listener {

    /**
     * Each handler is built once, when the plugin class is constructed before onEnable, so the
     * same instance serves every use of its command.
     */
    private Position position = new Position();
    private Settings settings = new Settings();
    private Timer timer = new Timer();
    private Reset reset = new Reset(timer);
    private Invsee invsee = new Invsee();
    private Invclear invclear = new Invclear();
    private Heal heal = new Heal();

    @Override
    public void onEnable() {

        System.out.println("[DUtils] Plugin aktiviert!!!");

        getServer().getPluginManager().registerEvents(this, this);
        RegisterEvents();
        RegisterCommands();
        timer.onEnable();
    }

    private void RegisterCommands() {
        // Every name here must be declared in the plugin's plugin.yml, or getCommand returns null
        // and enabling fails with an exception.
        getCommand("position"). setExecutor(position);
        getCommand("position").setTabCompleter(position);
        getCommand("settings"). setExecutor(settings);
        getCommand("settings").setTabCompleter(settings);
        getCommand("reset"). setExecutor(reset);
        getCommand("reset").setTabCompleter(reset);
        getCommand("timer"). setExecutor(timer);
        getCommand("timer").setTabCompleter(timer);
        getCommand("invsee"). setExecutor(invsee);
        getCommand("invsee").setTabCompleter(invsee);
        getCommand("invclear"). setExecutor(invclear);
        getCommand("invclear").setTabCompleter(invclear);
        getCommand("heal"). setExecutor(heal);
        getCommand("heal").setTabCompleter(heal);
    }


    public void RegisterEvents() {
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new Challenges(settings), this);
        // This is a new Timer, separate from the timer field, so this listener does not share that
        // field's state.
        pm.registerEvents(new Timer(), this);
        pm.registerEvents(new ColoredMessages(), this);
        pm.registerEvents(new JoinLeave(), this);

    }

    @Override
    public void onDisable() {

        System.out.println("[DUtils] Plugin deaktiviert!!!");

        timer.onDisable();
    }

}
