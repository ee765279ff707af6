/*
 * Lists the supported languages, each with a config path prefix; ENGLISH is the default.
 */
package de.valremex.api.setting;

public enum SettingLanguageType {
	
	ENGLISH("English."),
	GERMAN("German.");
	
	private final String prepath;
	
	private SettingLanguageType(String prepath) {
		this.prepath = prepath;
	}
	
	/**
	 * @return Path in config
	 */
	public final String getPrePath() {
		// Ends with a dot so it joins a key directly, as in "German." + path.
		return prepath;
	}
	
	public static final SettingLanguageType getDefaultLanguage() {
		return ENGLISH;
	}

}
