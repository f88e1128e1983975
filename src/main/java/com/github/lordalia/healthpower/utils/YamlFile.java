/*
 * Links one file in the plugin's data folder to its last-read contents. The constructor copies the
 * jar's default file there when none exists, and reload swaps in a newly parsed configuration.
 */
package com.github.lordalia.healthpower.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, saved from the plugin's jar when missing.
 */
public class YamlFile {
    private final File file;
    private FileConfiguration access;

    /**
     * Saves the jar's default file if none is in the data folder, then loads it.
     * @param plugin The plugin owning the file
     * @param name The file's name, the same in the jar and in the data folder
     */
    public YamlFile(JavaPlugin plugin, String name){
        this.file = new File(plugin.getDataFolder(), name);
        // With false, a file the user has already edited is kept, so their edits survive a
        // restart.
        plugin.saveResource(name, false);
        reload();
    }

    /**
     * Re-reads the file from disk.
     */
    public void reload(){
        // A new object replaces the old one, so a FileConfiguration taken from getAccess before a
        // reload keeps the old values.
        this.access = YamlConfiguration.loadConfiguration(this.file);
    }

    /**
     * Gets the contents of the file, as last read.
     * @return The configuration.
     */
    public FileConfiguration getAccess(){
        return this.access;
    }
}
