/*
 * Handles /invsee for players: exactly one name is looked up through Heal.target, and that
 * player's inventory object itself is opened for the sender. Completion offers online names for
 * the first argument.
 */
package de.privenix.inventory;

import de.privenix.Heal;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * /invsee <player> opens that online player's inventory for the sender.
 */
public class Invsee implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;

        // No argument is refused as well, since Heal.target would otherwise pick the sender.
        if (args.length != 1) {
            return false;
        }
        Player target = Heal.target(p, args);
        if (target == null) {
            return true;
        }
        p.openInventory(target.getInventory());
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        return Heal.onlinePlayerNames(args);
    }
}
