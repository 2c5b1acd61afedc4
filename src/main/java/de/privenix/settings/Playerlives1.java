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
     * Toggles one-life mode once, shows the sword in the menu as /settings draws it (enchanted
     * when on, plain when off), and gives every online player the new state.
     */
    public void onOneLive() {
        settings.oneliveon = !settings.oneliveon;

        if (settings.oneliveon) {
            settings.onelivemeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
        } else {
            settings.onelivemeta.removeEnchant(Enchantment.ARROW_FIRE);
        }
        settings.onelive.setItemMeta(settings.onelivemeta);
        settings.settings.setItem(0, settings.onelive);

        for (Player player : Bukkit.getOnlinePlayers()) {

            if (settings.oneliveon) {
                player.setMaxHealth(1);
                player.updateInventory();
            }

            else {
                player.resetMaxHealth();
                // Health 20 is ten full hearts.
                player.setHealth(20);
                player.updateInventory();
            }
        }
    }
}
