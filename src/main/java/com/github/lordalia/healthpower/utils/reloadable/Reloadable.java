package com.github.lordalia.healthpower.utils.reloadable;

/**
 * Base class for objects registered in a plugin's reload system
 */
public abstract class Reloadable {

    /**
     * Registration runs before the subclass constructor body, so the subclass's fields are still
     * unset here.
     */
    public Reloadable(ReloaderPlugin plugin) {
        plugin.registerReloadable(this);
    }

    /**
     * Implements the reload events of the object.
     *
     * This method is called when the registering plugin is reloaded
     */
    public abstract void reload();
}
