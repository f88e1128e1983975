package com.github.lordalia.healthpower.utils;

import com.github.lordalia.healthpower.HealthPower;
import com.github.lordalia.healthpower.utils.reloadable.Reloadable;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * This class has all the messages used by the plugin, loaded from the config. Useful to send them to command senders or console.
 */
public class MessageSender extends Reloadable {
    private final HealthPower plugin;
    private final Map<Message, String> messages = new HashMap<>();
    private String prefix;
    private boolean isDebug;

    /**
     * Registration with the plugin's reload set happens in super(), before plugin is assigned and
     * messages are loaded.
     */
    public MessageSender(HealthPower plugin){
        super(plugin);
        this.plugin = plugin;

        loadMessages();
    }


    /**
     * Loads all the messages from the config
     */
    private void loadMessages(){
        // Each call re-reads every key, and put overwrites by enum key, so a reload replaces
        // values and the map never grows past the enum's size.
        FileConfiguration config = plugin.getConfigYaml().getAccess();

        this.prefix = config.getString("config.prefix");
        this.isDebug = config.getBoolean("config.debug");
        // A key missing from the config, with no default, stores null for that message.
        this.messages.put(Message.NO, config.getString("config.messages.no"));
        this.messages.put(Message.YES, config.getString("config.messages.yes"));
        this.messages.put(Message.YOURSELF, config.getString("config.messages.yourself"));
        this.messages.put(Message.NO_PERMISSION, config.getString("config.messages.no permission"));
        this.messages.put(Message.PLAYER_NOT_ONLINE, config.getString("config.messages.not online"));
        this.messages.put(Message.COMMAND_USE, config.getString("config.messages.use"));
        this.messages.put(Message.HP_MUST_BE_NUMBER, config.getString("config.messages.must be a number"));
        this.messages.put(Message.UNKNOWN_COMMAND, config.getString("config.messages.unknown command"));
        this.messages.put(Message.CONSUMABLE_GIVEN, config.getString("config.messages.consumable given"));
        this.messages.put(Message.IN_HAND_NOT_CONSUMABLE, config.getString("config.messages.consumable not in hand"));
        this.messages.put(Message.GUI_ERROR, config.getString("config.messages.error opening gui"));
        this.messages.put(Message.GUI_OPENING, config.getString("config.messages.opening gui"));
        this.messages.put(Message.YOU_SET_HP, config.getString("config.messages.you set HP"));
        this.messages.put(Message.YOU_ADD_HP, config.getString("config.messages.you add HP"));
        this.messages.put(Message.SET_HP, config.getString("config.messages.set HP"));
        this.messages.put(Message.ADD_HP, config.getString("config.messages.add HP"));
        this.messages.put(Message.PLAYER_HP_ABOVE_CAP, config.getString("config.messages.player HP above cap"));
        this.messages.put(Message.YOUR_HP_ABOVE_CAP, config.getString("config.messages.HP above cap"));
        this.messages.put(Message.HP_AUTOMATIC_SET, config.getString("config.messages.hp automatic set"));
        this.messages.put(Message.CONSUMABLES_DISABLED, config.getString("config.messages.consumables disabled"));
        this.messages.put(Message.NOT_ENOUGH_MONEY, config.getString("config.messages.no money"));
        this.messages.put(Message.NOT_ENOUGH_HP, config.getString("config.messages.not enough hp"));
        this.messages.put(Message.GUI_ADD_HP, config.getString("config.messages.gui add HP"));
        this.messages.put(Message.GUI_SET_HP, config.getString("config.messages.gui set HP"));
        this.messages.put(Message.CANNOT_SET_HP_UNDER_0, config.getString("config.messages.hp cannot be 0"));
        this.messages.put(Message.GUI_REMOVE_HP, config.getString("config.messages.gui remove HP"));
        this.messages.put(Message.PLAYER_CLEARED, config.getString("config.messages.hp cleared"));
        this.messages.put(Message.PLAYERS_CLEARED, config.getString("config.messages.hp cleared all"));
        this.messages.put(Message.PLAYER_CHECKED, config.getString("config.messages.hp checked"));
        this.messages.put(Message.PLAYERS_CHECKED, config.getString("config.messages.hp checked all"));
        this.messages.put(Message.INV_FULL, config.getString("config.messages.your inventory is full"));
        this.messages.put(Message.DEFAULT_CONSUMABLE_MSG, config.getString("config.messages.default consumable message"));
    }




    /**
     * Sends a message to any CommandSender
     *
     * @param sender The one receiving the message.
     * @param msg The string to send
     */
    public void send(CommandSender sender, String msg){
        // Color codes are translated after joining, so '&' codes in the prefix, the message and
        // the replacement values all apply: prefix "&a[HP]" and msg "ok" give "§a[HP] ok".
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix+" "+msg));
    }

    /**
     * Sends a message to any CommandSender
     *
     * @param sender The one receiving the message.
     * @param message The type of message to send
     * @param replacements The replacement for the placeholders, number of strings passed must
     *                     be even. May be null.
     */
    public void send(CommandSender sender, Message message, String... replacements){

        String msg = this.messages.get(message);

        // A call with no replacements passes an empty array; null comes only from an explicit null
        // argument.
        if(replacements!=null) {
            // Entries are placeholder then value, and ++i skips past the value, so an odd count
            // throws ArrayIndexOutOfBoundsException on the last placeholder.
            for (int i = 0; i < replacements.length; i++) {
                String placeholder = replacements[i];
                // Every occurrence is replaced, pair by pair in order: ("%p%","Steve","%hp%","20")
                // turns "%p% has %hp%" into "Steve has 20". A value that contains a later
                // placeholder gets replaced too.
                msg = msg.replace(placeholder, replacements[++i]);
            }
        }
        this.send(sender, msg);
    }


    /**
     * Sends a message to the console.
     *
     * @param msg The string to send
     */
    public void send(String msg){
        send(Bukkit.getConsoleSender(), msg);
    }

    /**
     * Sends a debug message to the console.
     * @param msg The message to send
     */
    public void debug(String msg){
        // Uses the debug flag from the last load. The console line reads prefix, a space, then a
        // red "DEBUG: ".
        if(isDebug)send("&cDEBUG: "+msg);

    }


    /**
     * Gets the message string from config.
     * @param msg The message type to look for.
     * @return The message string.
     */
    public String getMessageString(Message msg){
        // Returns the raw config text, with no prefix and untranslated '&' codes, or null if the
        // key was absent.
        return this.messages.get(msg);
    }


    @Override
    public void reload() {
        loadMessages();
    }



    /**
     * The different types of message that can be sent.
     */
    public enum Message{
        /**
         * Each constant needs a put in loadMessages, otherwise send and getMessageString get null
         * for it.
         */
        NO_PERMISSION,
        PLAYER_NOT_ONLINE,
        COMMAND_USE,
        HP_MUST_BE_NUMBER,
        UNKNOWN_COMMAND,
        CONSUMABLE_GIVEN,
        IN_HAND_NOT_CONSUMABLE,
        GUI_ERROR,
        GUI_OPENING,
        YES,
        NO,
        YOU_SET_HP,
        YOU_ADD_HP,
        SET_HP,
        ADD_HP,
        YOURSELF,
        PLAYER_HP_ABOVE_CAP,
        YOUR_HP_ABOVE_CAP,
        HP_AUTOMATIC_SET,
        CONSUMABLES_DISABLED,
        NOT_ENOUGH_MONEY,
        NOT_ENOUGH_HP,
        CANNOT_SET_HP_UNDER_0,
        GUI_ADD_HP,
        GUI_SET_HP,
        GUI_REMOVE_HP,
        PLAYER_CLEARED,
        PLAYERS_CLEARED,
        PLAYER_CHECKED,
        PLAYERS_CHECKED,
        INV_FULL,
        DEFAULT_CONSUMABLE_MSG
    }



}
