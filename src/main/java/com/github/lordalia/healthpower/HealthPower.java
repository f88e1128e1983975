/*
 * Keeps the plugin's config file and its message sender, both made once when the server enables
 * the plugin. On a reload, config.yml is read from disk again before the reloadables inherited
 * from ReloaderPlugin run.
 */
package com.github.lordalia.healthpower;

import com.github.lordalia.healthpower.utils.MessageSender;
import com.github.lordalia.healthpower.utils.YamlFile;
import com.github.lordalia.healthpower.utils.reloadable.ReloaderPlugin;

/**
 * The plugin's main class: loads config.yml and the messages, and reloads them.
 */
public class HealthPower extends ReloaderPlugin {
    /**
     * Both fields stay null until onEnable runs, so the getters return null before the plugin is
     * enabled.
     */
    private YamlFile configYaml;
    private MessageSender messageSender;

    /**
     * Loads config.yml, saving the default one if missing, then creates the message sender.
     */
    @Override
    public void onEnable(){
        this.configYaml = new YamlFile(this, "config.yml");
        // configYaml is assigned first, so getConfigYaml is already non-null while the
        // MessageSender constructor runs.
        this.messageSender = new MessageSender(this);
    }

    /**
     * Re-reads config.yml from disk first, since the reloadables run in no set order and read it.
     */
    @Override
    public void reload(){
        this.configYaml.reload();
        super.reload();
    }

    /**
     * Gets the plugin's config.yml.
     * @return The config file.
     */
    public YamlFile getConfigYaml(){
        return this.configYaml;
    }

    /**
     * Gets the message sender that the plugin made.
     * @return The message sender.
     */
    public MessageSender getMessageSender(){
        return this.messageSender;
    }
}
