/*
 * Opens a settings menu for the player who runs /settings. Each call builds a fresh 36-slot
 * inventory whose slot 0 holds a netherite sword for one-life mode, enchanted when the mode is on
 * and plain when it is off. The inventory, sword and meta stay in fields, so Playerlives1 can flip
 * oneliveon, re-enchant the sword and put it back into the most recently built menu.
 */
package de.privenix.settings;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Settings implements CommandExecutor, TabCompleter {

    public Inventory settings;
    public boolean oneliveon = false;
    List<String> nameonelive = List.of("§rAlle Spieler haben 1 Leben!");
    ItemMeta onelivemeta;
    ItemStack onelive;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The console and other non-player senders get false, so Bukkit prints the command's usage
        // text.
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        // 9 * 4 gives four rows of nine, or 36 slots. Replacing the field means menus opened
        // earlier no longer receive Playerlives1's updates.
        settings = player.getServer().createInventory(null, 9 * 4, "Settings");

        if (oneliveon == true) {

            onelive = new ItemStack(Material.NETHERITE_SWORD);
            onelivemeta = onelive.getItemMeta();
            // Hiding every item flag keeps enchantments and attributes out of the tooltip, while
            // the enchantment still makes the sword glow.
            onelivemeta.addItemFlags(ItemFlag.values());
            onelivemeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
            onelivemeta.setDisplayName("§r1 Leben");

            if(!onelivemeta.hasLore()) {
                onelivemeta.setLore(nameonelive);
            }

            onelive.setItemMeta(onelivemeta);

            settings.setItem(0, onelive);

            player.openInventory(settings);
            return true;
        }

        // When the mode is off, the sword is plain.
        if (oneliveon == false){

            onelive = new ItemStack(Material.NETHERITE_SWORD);
            onelivemeta = onelive.getItemMeta();
            onelivemeta.removeEnchant(Enchantment.ARROW_FIRE);
            onelivemeta.setDisplayName("§r1 Leben");

            if(!onelivemeta.hasLore()) {
                onelivemeta.setLore(nameonelive);
            }
            onelivemeta.setLore(nameonelive);


            onelive.setItemMeta(onelivemeta);

            settings.setItem(0, onelive);
        }

        player.openInventory(settings);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> arguments = new ArrayList<>();
        // Returning an empty list, unlike null, stops Bukkit from suggesting player names.
        return arguments;
    }
}
