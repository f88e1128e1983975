package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server's part: enables the plugin that plugin.yml on the class path names.
 */
public final class JavaPluginLoader {

    /**
     * Starts the stand-in server with the plugins folder "plugins".
     * @param args Not used
     */
    public static void main(String[] args) throws Exception {
        enablePlugin(new File("plugins"));
    }

    /**
     * Creates the main class of plugin.yml, gives it its data folder in the plugins folder and enables it.
     * @param pluginsFolder The folder holding each plugin's data folder
     * @return The enabled plugin.
     */
    public static JavaPlugin enablePlugin(File pluginsFolder) throws Exception {
        Map<?, ?> description;
        try(InputStream in = JavaPluginLoader.class.getClassLoader().getResourceAsStream("plugin.yml")){
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, name);
        // Only onEnable is called, while Bukkit's server calls onLoad first.
        plugin.onEnable();
        // Printed after onEnable, while Bukkit logs "Enabling" before calling it.
        System.out.println("Enabled " + name + " v" + description.get("version"));
        return plugin;
    }
}
