package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration: a configuration read from a YAML file with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    /**
     * Wraps the file's top section.
     */
    private YamlConfiguration(Map<?, ?> root){
        super(root);
    }

    /**
     * Reads a YAML file.
     * @param file The file to read
     * @return Its configuration; an empty file gives an empty one.
     */
    public static YamlConfiguration loadConfiguration(File file){
        try(Reader reader = Files.newBufferedReader(file.toPath())){
            Map<?, ?> root = new Yaml().load(reader);
            return new YamlConfiguration(root == null ? Map.of() : root);
        }catch(IOException e){
            // A missing or unreadable file throws here, while Bukkit logs the error and returns an
            // empty configuration.
            throw new UncheckedIOException(e);
        }
    }
}
