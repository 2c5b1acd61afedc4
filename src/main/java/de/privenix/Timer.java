/*
 * Counts seconds on a background scheduler and shows the count as a day and hh:mm:ss line in every
 * online player's action bar. The first "timer resume" sets the running state and starts the
 * one-second task; later resume and pause calls only flip the paused and running flags. The task
 * pauses the count when no players are online, and "set" loads a days:hours:minutes:seconds value.
 * onEnable reads the count from plugins/Timer/timer.yml and onDisable stops the task and writes it
 * back.
 */
package de.privenix;

import de.privenix.main.SurvivalPlugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Timer implements CommandExecutor, Listener, TabCompleter {

    /**
     * One thread runs every tick, off the main server thread.
     */
    ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

    /**
     * pause() and resume() always set these two flags to opposite values; before either call both
     * are false and timername is null.
     */
    boolean paused = false;

    int elapsedTime;
    String timername;
    int days;
    int hours;
    int minutes;
    int seconds;
    boolean running;
    boolean started = false;

    File file = new File("plugins/Timer", "timer.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);


    public void onEnable() {
        // The key "elapsedTime: ", with colon and space, must match the one written in onDisable;
        // a missing file or key gives 0.
        elapsedTime = cfg.getInt("elapsedTime: ");
    }

    public void onDisable() {
        // The task is stopped before saving, so no tick changes the count while it is written.
        executorService.shutdownNow();
        cfg.set("elapsedTime: ", elapsedTime);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Timer(SurvivalPlugin survivalPlugin) {
    }

    public Timer() {

    }


    public void start() {

        // Starts at once and then runs every second, counting only while running and not paused,
        // and rebuilding the line on every tick.
        executorService.scheduleAtFixedRate(() -> {
            if (this.running) {
                if (!paused) {
                    elapsedTime++;

                    this.timername = "§2§lTimer: ";
                }
            } else if (!this.running && paused) {
                // Only a paused timer turns the title red; a running one turns it green on its
                // next tick.
                this.timername = "§4§lTimer: ";
            }
            // Example: 90061 seconds gives days 1, hours 90061/3600 = 25, 25 % 24 = 1, minutes
            // 1501 % 60 = 1 and seconds 1, shown as "1 Tag, 01:01:01".
            days = elapsedTime / 86400;
            hours = elapsedTime / 3600 % 24;
            minutes = elapsedTime / 60 % 60;
            seconds = elapsedTime % 60;
            StringBuilder message = new StringBuilder(this.timername);
            // Days appear only when not zero, as "Tag" for one and "Tage" otherwise.
            if (days != 0) {
                if (days == 1) {
                    message.append(days + " Tag").append(", ");
                } else {
                    message.append(days + " Tage").append(", ");
                }
            }
            message.append(String.format("%02d", hours)).append(":");
            message.append(String.format("%02d", minutes)).append(":");
            message.append(String.format("%02d", seconds));

            for (Player player : Bukkit.getOnlinePlayers()) {
                sendActionBar(player, message.toString());
            }
            // An empty server pauses the count, and only a resume command restarts it.
            if (Bukkit.getOnlinePlayers().isEmpty()) {
                pause();
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    public void reset() {
        // Other fields are recomputed from elapsedTime on the next tick, so this reset shows up
        // within a second if the task runs.
        elapsedTime = 0;
        days = 0;
    }

    public void pause() {
        this.paused = true;
        this.running = false;
    }

    public void resume() {
        this.paused = false;
        this.running = true;
    }

    private void sendActionBar(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        // A single argument must be resume, pause or reset; all other forms go to the set branch.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("resume")) {
                // Resumed before the first tick, which runs at once and needs the running state.
                resume();
                // The started flag makes sure only one repeating task is ever scheduled.
                if (!started) {
                    start();
                    started = true;
                }
                return true;
            } else if (args[0].equalsIgnoreCase("pause")) {
                pause();
                return true;
            } else if (args[0].equalsIgnoreCase("reset")) {
                reset();
                return true;
            }
            return false;
        } else {
            if (args.length > 0 && args[0].equalsIgnoreCase("set")) {
                if (args.length == 2) {
                    // Expects four colon parts; fewer parts or non-numbers return usage.
                    String[] time = args[1].split(":");
                    int days, hours, minutes, seconds;
                    try {
                        days = Integer.parseInt(time[0]);
                        hours = Integer.parseInt(time[1]);
                        minutes = Integer.parseInt(time[2]);
                        seconds = Integer.parseInt(time[3]);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        return false;
                    }
                    // Days have no upper limit, and hours, minutes and seconds must be below 24,
                    // 60 and 60; other values send the usage line and return false.
                    if (hours < 24 && minutes < 60 && seconds < 60) {
                        elapsedTime = (days * 86400) + (hours * 3600) + (minutes * 60) + seconds;
                        return true;
                    } else {
                        player.sendMessage("/timer set <days>:<hours>:<minutes>:<seconds>");
                        return false;
                    }
                }
                return false;
            } else {
                return false;
            }
        }


    }

    /**
     * Suggests the four subcommands for the first argument only.
     */
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> arguments = new ArrayList<String>();
        arguments.add("resume");
        arguments.add("pause");
        arguments.add("reset");
        arguments.add("set");

        // Suggestions are offered for the first argument only.
        if (args.length > 1) {
            arguments.clear();
        }
        return arguments;
    }
}
