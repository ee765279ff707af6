/*
 * Base for one typed configuration entry: it holds its manager, name, path, type and a required
 * default, and sends config access, saving and loading through the manager's file content.
 * Subclasses supply get and set. The identity methods are final, so equality and hashing stay by
 * reference.
 */
package de.valremex.api.setting;

import org.apache.commons.lang.Validate;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class Setting<T> {
	
	private final SettingManager settingManager;
	private final String name;
	private final String path;
	private final SettingType type;
	private final T defaultObject;
	
	public Setting(SettingManager settingManager, String name, String path, SettingType type, T defaultObject) {
		// Every argument must be non-null, because Validate.notNull throws
		// IllegalArgumentException otherwise; so getDefault never returns null.
		Validate.notNull(settingManager);
		Validate.notNull(name);
		Validate.notNull(path);
		Validate.notNull(type);
		Validate.notNull(defaultObject);
		
		this.settingManager = settingManager;
		this.name = name;
		this.path = path;
		this.type = type;
		this.defaultObject = defaultObject;
	}
	
	/**
	 * @return SettingManager
	 */
	public SettingManager getManager() {
		return settingManager;
	}
	
	/**
	 * @return name
	 */
	public final String getName() {
		return name;
	}
	
	/**
	 * @return path
	 */
	public final String getPath() {
		return path;
	}
	
	/**
	 * @return SettingType
	 */
	public final SettingType getType() {
		return type;
	}
	
	/**
	 * @return FileConfiguration
	 */
	public final FileConfiguration getConfig() {
		// Read from the manager's file content on each call, with nothing cached in this object.
		return settingManager.getFileContent().getConfig();
	}
	
	public final T getDefault() {
		return defaultObject;
	}
	
	/**
	 * @return t : Object from Config
	 */
	public abstract T get();
	
	/**
	 * Set Object tp Config
	 * 
	 * @param t : Object to set
	 */
	public abstract void set(T t);
	
	/**
	 * Save Config
	 */
	public final void saveConfig() {
		// Acts on the manager's file content, which every setting built on the same manager
		// shares.
		settingManager.getFileContent().saveConfig();
	}
	
	/**
	 * Load Config
	 */
	public final void loadConfig() {
		settingManager.getFileContent().loadConfig();
	}
	
	/**
	 * Prevent overriding
	 */
	@Override
	public final String toString() { return super.toString(); }
	
	/**
	 * Prevent overriding
	 */
	@Override
	protected final void finalize() throws Throwable { super.finalize(); }
	
	/**
	 * Prevent overriding
	 */
	@Override
	protected final Object clone() throws CloneNotSupportedException { return super.clone(); }
	
	/**
	 * Prevent overriding
	 */
	@Override
	public final boolean equals(Object paramObject) { return super.equals(paramObject); }
	
	/**
	 * Prevent overriding
	 */
	@Override
	public final int hashCode() { return super.hashCode(); }

}
