package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for Bukkit's ChatColor: only the translation of colour codes.
 */
public final class ChatColor {

    /**
     * Turns the given character, when a colour or format code follows it, into the section sign.
     * @param altColorChar The character that marks a code, such as '&amp;'
     * @param textToTranslate The text holding the codes
     * @return The text with each marked code starting with the section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
        // Keeps the code's case, so "&A" gives "§A", while Bukkit lowercases it.
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00A7$1");
    }
}
