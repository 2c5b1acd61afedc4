// Stand-in for the Bukkit/Spigot server API: colour codes in text.
package org.bukkit;

public final class ChatColor {

    /** Turns altChar before a colour or format code into §, as in "&aHallo" to "§aHallo". */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
