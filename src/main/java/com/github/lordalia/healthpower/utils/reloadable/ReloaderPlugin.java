/*
 * Collects Reloadable objects, which register themselves from their constructor, and reloads each
 * registered one when reload() is called.
 */
package com.github.lordalia.healthpower.utils.reloadable;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plugin that implements a reload system.
 */
public abstract class ReloaderPlugin extends JavaPlugin {
    protected final Set<Reloadable> reloadables = new HashSet<>();


    public final void registerReloadable(Reloadable reloadable){
        this.reloadables.add(reloadable);
    }

    public void reload(){
        // HashSet gives no fixed iteration order, so the order in which objects reload is
        // unspecified.
        this.reloadables.forEach(Reloadable::reload);
    }
}
