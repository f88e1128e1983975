package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: anyone that can receive a message.
 */
public interface CommandSender {

    /**
     * Sends a message to this sender.
     * @param message The message to send
     */
    void sendMessage(String message);
}
