package de.valremex.api.setting;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wraps one YAML file: creates it if absent, loads it at once, and writes it back only if the last
 * load succeeded.
 */
public class SettingFileContent {
	
	private final File file;
	private final FileConfiguration config;
	private boolean loaded;
	
	public SettingFileContent(File file) {
		this.file = file;
		
		try {
			// Parent folders come first, because createNewFile fails when the folder is missing;
			// an empty new file then loads as an empty config.
			file.getAbsoluteFile().getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.config = new YamlConfiguration();
		loadConfig();
	}
	
	/**
	 * @return File
	 */
	public final File getFile() {
		return file;
	}
	
	/**
	 * @return FileConfiguration
	 */
	public final FileConfiguration getConfig() {
		return config;
	}
	
	/**
	 * Save Config to the File, unless the File could not be loaded
	 */
	public final void saveConfig() {
		// After a failed load the in-memory config does not match the file, so saving would
		// overwrite content that could not be parsed.
		if (!loaded) return;
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Load Config from the File, the defaults stay
	 */
	public final void loadConfig() {
		try {
			config.load(file);
			loaded = true;
		} catch (Exception e) {
			// Any parse or read failure blocks saves until a later load succeeds.
			loaded = false;
			e.printStackTrace();
		}
	}
	
}
