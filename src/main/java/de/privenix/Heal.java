package de.privenix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * /heal heals the sender, /heal <player> that online player: full health and a full food bar.
 */
public class Heal implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only players can run it; the console gets the usage, since false makes Bukkit show it.
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;

        // A second name is refused with the usage.
        if (args.length > 1) {
            return false;
        }
        Player target = target(p, args);
        // target has already told the sender; true keeps the usage from following.
        if (target == null) {
            return true;
        }
        // One-life mode lowers the max health to 1, so the player is healed up to the max health.
        target.setHealth(target.getMaxHealth());
        // 20 is a full food bar.
        target.setFoodLevel(20);
        target.sendMessage("§9Du wurdest geheilt.");
        // Healing yourself gives one message, not two.
        if (target != p) {
            p.sendMessage("§6" + target.getName() + "§9 wurde geheilt.");
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        return onlinePlayerNames(args);
    }

    /**
     * The sender without an argument, else the online player named; null, after telling the
     * sender, for a name that is not online.
     */
    public static Player target(Player p, String[] args) {
        // Bukkit.getPlayer also takes the start of a name, so "Al" can find Alex.
        Player target = args.length == 0 ? p : Bukkit.getPlayer(args[0]);
        if (target == null) {
            p.sendMessage("§4Dieser Spieler ist nicht online!");
        }
        return target;
    }

    /**
     * The names of the online players for the first argument; nothing from the second on.
     */
    public static List<String> onlinePlayerNames(String[] args) {
        List<String> arguments = new ArrayList<String>();

        if (args.length == 1) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                arguments.add(player.getName());
            }
        }
        return arguments;
    }
}
