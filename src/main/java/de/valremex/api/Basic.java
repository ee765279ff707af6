package de.valremex.api;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Basic<T extends JavaPlugin> extends Content<T> {
	
	public Basic(T content) {
		super(content);
	}
	
	public final T getPlugin() {
		return getContent();
	}
	
	/**
	 * This Method add all the listeners
	 * 
	 * @param pluginManager
	 */
	public abstract void addListener(PluginManager pluginManager);
	
	/**
	 * This Method add all the commandos
	 */
	public abstract void addCommands();
	
}
