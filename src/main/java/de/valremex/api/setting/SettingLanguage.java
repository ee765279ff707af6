package de.valremex.api.setting;

public abstract class SettingLanguage<T> extends Setting<T> {
	
	private final boolean hasLanguage;

	public SettingLanguage(SettingManager settingManager, String name, String path, SettingType type, T defaultObject, boolean hasLanguage) { 
		super(settingManager, name, path, type, defaultObject); 
		this.hasLanguage = hasLanguage;
	}
	
	/**
	 * @return hasLanguage
	 */
	public final boolean hasLanguage() {
		return hasLanguage;
	}
	
	/**
	 * @return t : Object from Config
	 */
	public abstract T get(SettingLanguageType type);
	
	/**
	 * Set Object tp Config
	 * 
	 * @param t : Object to set
	 */
	public abstract void set(SettingLanguageType type, T t);

}
