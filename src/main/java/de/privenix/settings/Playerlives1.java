package de.privenix.settings;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class Playerlives1 {

    /** The Settings that serves /settings, so its flag and menu are the ones players see. */
    private final Settings settings;

    public Playerlives1(Settings settings) {
        this.settings = settings;
    }

    /**
     * Toggles one-life mode once per online player, so the flag flips on every pass: with two
     * players online, the first turns it on and the second turns it back off.
     */
    public void onOneLive() {


        for (Player player : Bukkit.getOnlinePlayers()) {

            if (!settings.oneliveon) {
                settings.oneliveon = true;
                player.setMaxHealth(1);
                settings.onelivemeta.removeEnchant(Enchantment.ARROW_FIRE);
                settings.settings.setItem(0, settings.onelive);
                player.updateInventory();
            }

            else if (settings.oneliveon) {
                settings.oneliveon = false;
                player.resetMaxHealth();
                // Health 20 is ten full hearts.
                player.setHealth(20);
                settings.onelivemeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                settings.settings.setItem(0, settings.onelive);
                player.updateInventory();
            }
        }
    }
}
