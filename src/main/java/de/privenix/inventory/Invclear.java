/*
 * Handles /invclear for players. The target comes from Heal.target and is either the sender or a
 * named online player. Every slot of that inventory is emptied and both sides are told, and
 * completion reuses Heal's online-name list.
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
 * /invclear empties the sender's inventory, /invclear <player> that online player's.
 */
public class Invclear implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;

        if (args.length > 1) {
            return false;
        }
        Player target = Heal.target(p, args);
        if (target == null) {
            // Heal.target has already told the sender the name is offline, so returning true keeps
            // the usage message from being added.
            return true;
        }
        target.getInventory().clear();
        target.sendMessage("§9Dein Inventar wurde geleert.");
        if (target != p) {
            p.sendMessage("§9Das Inventar von §6" + target.getName() + "§9 wurde geleert.");
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        return Heal.onlinePlayerNames(args);
    }
}
