/*
 * Each test starts a fresh Server, which enables the plugin from plugin.yml. It then feeds console
 * lines that join players, move them, run commands and click, and checks the messages, fields and
 * files left behind. Several tests start a second server within one test to show that state saved
 * to the working directory survives a restart.
 */
package de.privenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Drives the stand-in server with the same lines the console takes.
 */
class SurvivalPluginTest {

    /**
     * The server from the latest start call; each start replaces it, and Bukkit's static lookups
     * follow the newest one.
     */
    private Server server;

    /**
     * A new Server enables the plugin again, so calling this mid-test acts as a restart without a
     * stop; names join in order, so earlier players receive later join messages.
     */
    private Server start(String... players) throws ReflectiveOperationException {
        server = new Server();
        for (String name : players) {
            server.line("join " + name);
        }
        return server;
    }

    /**
     * Uses Bukkit.getPlayer, which also accepts a name prefix, and throws when the player has
     * received no message yet.
     */
    private static String last(String name) {
        List<String> messages = Bukkit.getPlayer(name).messages;
        return messages.get(messages.size() - 1);
    }

    private static void awaitActionBar(String name, String prefix) throws InterruptedException {
        Player player = Bukkit.getPlayer(name);
        // The timer writes the action bar from its own thread, so this polls every 100 ms for up
        // to 50 rounds, about 5 seconds; String.valueOf turns a bar not yet sent into "null"
        // instead of failing.
        for (int i = 0; i < 50 && !String.valueOf(player.actionBar).startsWith(prefix); i++) {
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(player.actionBar).startsWith(prefix), player.actionBar);
    }

    @Test
    void startRegistersEverythingAndStopSavesTheTimer() throws Exception {
        // Deleting it first means a file found after stop must have been written by this run.
        new File("plugins/Timer/timer.yml").delete();
        start();
        // The order must match plugin.yml, since the server keeps commands in insertion order.
        assertEquals(List.of("position", "settings", "reset", "timer", "invsee", "invclear", "heal"), List.copyOf(server.commands.keySet()));
        server.commands.values().forEach(command -> assertTrue(command.executor != null && command.completer != null));
        assertEquals(5, Bukkit.getPluginManager().listeners.size());
        server.line("stop");
        assertTrue(server.stopped);
        assertTrue(new File("plugins/Timer/timer.yml").exists());
    }

    @Test
    void positionsAreKeptPerDimension() throws Exception {
        start("Alex");
        server.line("tp Alex world 12.9 70 -3.7");
        server.line("Alex /position add home");
        // 12.9, 70, -3.7 is shown as 12, 70, -3: fractions are cut toward zero, where flooring
        // would give -4.
        assertTrue(last("Alex").contains("home (12, 70, -3) §9in der Overworld"));
        start("Alex");
        server.line("Alex /position list home");
        assertTrue(last("Alex").contains("X: 12\n  Y: 70\n  Z: -3"));
        server.line("tp Alex world_nether 0 70 0");
        server.line("Alex /position list home");
        // Positions are kept per dimension, so home from the overworld is unknown in the nether.
        assertEquals("§4Diese Position existiert nicht!", last("Alex"));
        server.line("Alex /position add elevenchars");
        assertEquals("§4Der Name darf nicht länger als 10 Zeichen sein!", last("Alex"));
        server.line("tp Alex world_the_end 5 0.5 5");
        server.line("Alex /position add low");
        server.line("Alex /position list low");
        assertTrue(last("Alex").contains("Y: 0"));
        assertEquals("[add, list]", server.line("tab Alex /position "));
        assertEquals("[]", server.line("tab Alex /position add "));
    }

    @Test
    void resetDeletesWorldsAndFilesThenStops() throws Exception {
        start("Alex");
        server.line("Alex /position add home");
        server.line("Alex /timer set 0:01:00:00");
        server.line("tp Alex world_nether 10 70 -4");
        server.line("Alex /reset");
        assertEquals("/reset confirm", last("Alex"));
        assertFalse(server.stopped);
        server.line("Alex /reset confirm");
        // Confirming moves Alex from the nether to world, and the three world folders and the
        // overworld position file are gone.
        assertEquals("world", Bukkit.getPlayer("Alex").getWorld().getName());
        assertFalse(new File("world").exists() || new File("world_nether").exists() || new File("world_the_end").exists());
        assertFalse(new File("plugins/Positions/overworld.yml").exists());
        assertTrue(server.stopped);
        start("Alex");
        server.line("Alex /timer resume");
        // After the restart the timer, which had been set to one hour, shows zero again, so reset
        // also cleared the saved timer.
        awaitActionBar("Alex", "§2§lTimer: 00:00:0");
    }

    @Test
    void settingsMenuTogglesOneLifeForAllPlayers() throws Exception {
        start("Alex", "Bea");
        server.line("Alex /settings");
        server.line("Alex /settings");
        assertEquals("Settings", Bukkit.getPlayer("Alex").view.getTitle());
        assertTrue(server.line("info Alex").endsWith("slot 0: NETHERITE_SWORD x1 name=§r1 Leben lore=[§rAlle Spieler haben 1 Leben!]"));
        server.line("click Alex 0");
        // One click sets max health to 1 for every online player, not only the clicker, and marks
        // the sword with ARROW_FIRE.
        assertEquals(1, Bukkit.getPlayer("Alex").maxHealth);
        assertEquals(1, Bukkit.getPlayer("Bea").maxHealth);
        assertTrue(server.line("info Alex").contains("lore=[§rAlle Spieler haben 1 Leben!] enchantments={ARROW_FIRE=1}"));
        server.line("click Alex 0");
        // Health was cut to 1 when the max dropped, and raising the max alone would leave it at 1,
        // so 20 shows the second click also heals.
        assertEquals(20, Bukkit.getPlayer("Alex").health);
        assertEquals(20, Bukkit.getPlayer("Bea").health);
        assertTrue(server.line("info Alex").endsWith("slot 0: NETHERITE_SWORD x1 name=§r1 Leben lore=[§rAlle Spieler haben 1 Leben!]"));
    }

    @Test
    void timerRunsPausesAndSurvivesARestart() throws Exception {
        start("Alex");
        server.line("Alex /timer set 0:01:02:03");
        server.line("Alex /timer set 0:24:00:00");
        // 24 hours is refused with the usage line, and the earlier 01:02:03 is kept, as the
        // resumed bar shows.
        assertEquals("/timer <resume|pause|reset|set <days>:<hours>:<minutes>:<seconds>>", last("Alex"));
        server.line("stop");
        start("Alex");
        server.line("Alex /timer resume");
        // The prefix 01:02:0 lets the seconds run anywhere from 03 to 09 while waiting; green §2
        // means running, red §4 paused.
        awaitActionBar("Alex", "§2§lTimer: 01:02:0");
        server.line("Alex /timer pause");
        awaitActionBar("Alex", "§4§lTimer: 01:02:0");
        assertEquals("[resume, pause, reset, set]", server.line("tab Alex /timer "));
        assertEquals("[]", server.line("tab Alex /timer set "));
    }

    @Test
    void healRestoresHealthAndFoodOfTheNamedPlayer() throws Exception {
        start("Alex", "Bea");
        Player alex = Bukkit.getPlayer("Alex");
        alex.setHealth(3);
        alex.setFoodLevel(2);
        server.line("Bea /heal Alex");
        assertEquals(20, alex.health);
        assertEquals(20, alex.foodLevel);
        assertEquals("§9Du wurdest geheilt.", last("Alex"));
        assertEquals("§6Alex§9 wurde geheilt.", last("Bea"));
        server.line("Bea /heal Zed");
        assertEquals("§4Dieser Spieler ist nicht online!", last("Bea"));
        server.line("Bea /heal Alex Bea");
        // Two names make the executor return false, so the server sends the usage.
        assertEquals("/heal [player]", last("Bea"));
        assertEquals("[Alex, Bea]", server.line("tab Bea /heal "));
    }

    @Test
    void invseeOpensAndInvclearEmptiesAnotherInventory() throws Exception {
        start("Alex", "Bea");
        server.line("give Bea DIAMOND 3");
        server.line("Alex /invsee Bea");
        assertSame(Bukkit.getPlayer("Bea").getInventory(), Bukkit.getPlayer("Alex").view.top);
        assertEquals(Material.DIAMOND, Bukkit.getPlayer("Bea").getInventory().getItem(0).getType());
        server.line("Alex /invclear Bea");
        assertNull(Bukkit.getPlayer("Bea").getInventory().getItem(0));
        assertEquals("§9Dein Inventar wurde geleert.", last("Bea"));
        assertEquals("§9Das Inventar von §6Bea§9 wurde geleert.", last("Alex"));
    }

    @Test
    void chatColoursAndJoinLeaveMessages() throws Exception {
        start("Alex", "Bea");
        assertEquals("§6Bea§9 hat den Server betreten.", last("Alex"));
        server.line("Alex &aHallo");
        assertEquals("<Alex> §aHallo", last("Bea"));
        server.line("quit Bea");
        assertEquals("§6Bea§9 hat den Server verlassen.", last("Alex"));
    }
}
