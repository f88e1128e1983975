package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for Bukkit's JavaPlugin: a plugin with a data folder, enabled by the JavaPluginLoader.
 */
public abstract class JavaPlugin {
    File dataFolder;

    /**
     * Called by the server when the plugin is enabled.
     */
    public void onEnable(){
    }

    /**
     * Gets the folder where the plugin keeps its files.
     * @return The data folder.
     */
    public File getDataFolder(){
        return this.dataFolder;
    }

    /**
     * Copies a resource of the plugin's jar into the data folder, under the same path.
     * @param resourcePath The path of the resource in the jar
     * @param replace Whether a file already in the data folder is overwritten
     */
    public void saveResource(String resourcePath, boolean replace){
        File file = new File(this.dataFolder, resourcePath);
        // Returns silently when the file exists, while Bukkit also logs a warning.
        if(file.exists() && !replace)return;
        file.getParentFile().mkdirs();
        try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)){
            // A missing resource fails with NullPointerException, while Bukkit throws
            // IllegalArgumentException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
