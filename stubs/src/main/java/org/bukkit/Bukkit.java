package org.bukkit;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's server access: only the console.
 */
public final class Bukkit {
    // A lambda, not System.out::println, so the console follows System.setOut.
    private static final CommandSender CONSOLE = message -> System.out.println(message);

    /**
     * Gets the console, which prints each message on standard output.
     * @return The console sender.
     */
    public static CommandSender getConsoleSender(){
        // Prints straight to standard output, without going through any server.
        return CONSOLE;
    }
}
