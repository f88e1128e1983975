package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for Bukkit's FileConfiguration: values read by dotted paths through nested sections.
 */
public class FileConfiguration {
    private final Map<?, ?> root;

    /**
     * Creates a configuration over its top section.
     * @param root The top section of the file.
     */
    protected FileConfiguration(Map<?, ?> root){
        this.root = root;
    }

    /**
     * Gets the value at a dotted path, such as "config.messages.no permission".
     * @param path The keys of each section, joined by dots
     * @return The value, or null if the path is missing.
     */
    private Object get(String path){
        Object value = this.root;
        for(String key : path.split("\\.")){
            if(!(value instanceof Map))return null;
            // Keys are matched as SnakeYAML typed them, so a key such as 1 is never found; Bukkit
            // turns every key into text.
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * Gets the value at a dotted path as text.
     * @param path The dotted path
     * @return The value as text, or null if the path is missing.
     */
    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * Gets the boolean at a dotted path.
     * @param path The dotted path
     * @return The value if it is a boolean, otherwise false.
     */
    public boolean getBoolean(String path){
        return Boolean.TRUE.equals(get(path));
    }
}
