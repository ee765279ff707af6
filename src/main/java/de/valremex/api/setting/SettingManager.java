/*
 * Keeps a registry of named Setting objects that share one SettingFileContent, and hands them out
 * by name through typed getters. Settings enter the registry through addSetting, which asks
 * SettingTool to pick a concrete Setting subclass from the default value's runtime type. A setting
 * is stored only if no setting with that name, compared ignoring case, is already present. When a
 * name is unknown or registered under another type, the typed getters return a fresh, unregistered
 * setting with a placeholder default. Subclasses fill the registry in addDefaultSettings, and
 * repair reloads the config, enables copying of defaults and saves it.
 */
package de.valremex.api.setting;

import de.valremex.api.setting.type.SettingBoolean;
import de.valremex.api.setting.type.SettingDouble;
import de.valremex.api.setting.type.SettingInteger;
import de.valremex.api.setting.type.SettingInventory;
import de.valremex.api.setting.type.SettingItemStack;
import de.valremex.api.setting.type.SettingLocation;
import de.valremex.api.setting.type.SettingLocationList;
import de.valremex.api.setting.type.SettingObject;
import de.valremex.api.setting.type.SettingString;
import de.valremex.api.setting.type.SettingStringList;
import de.valremex.api.tool.ToolInventory;
import de.valremex.api.tool.ToolItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public abstract class SettingManager {
	
	private SettingFileContent fileContent;
	/**
	 * Kept in registration order and searched linearly by getSetting; getSettingList exposes this
	 * same list, so callers can change it directly.
	 */
	private List<Setting<?>> settingList;
	private SettingTool tool;
	
	public SettingManager(SettingFileContent fileContent) { 
		Validate.notNull(fileContent);
		
		this.fileContent = fileContent; 
		
		this.settingList = new ArrayList<Setting<?>>();
		this.tool = new SettingTool();
	}
	
	/**
	 * Wraps the file in a new SettingFileContent; the constructors differ only in how the file is
	 * supplied, and each starts with an empty registry and its own SettingTool.
	 */
	public SettingManager(File path) {
		Validate.notNull(path);
		
		this.fileContent = new SettingFileContent(path); 
		
		this.settingList = new ArrayList<Setting<?>>();
		this.tool = new SettingTool();
	}
	
	/**
	 * Builds the file with File(parent, child), so path is the directory and file the name inside
	 * it; both must be non-null.
	 */
	public SettingManager(String path, String file) {
		Validate.notNull(path);
		Validate.notNull(file);
		
		this.fileContent = new SettingFileContent(new File(path, file)); 
		
		this.settingList = new ArrayList<Setting<?>>();
		this.tool = new SettingTool();
	}
	
	/**
	 * @return SettingFileContent
	 */
	public final SettingFileContent getFileContent() {
		return fileContent;
	}
	
	/**
	 * @return List<Setting<?>>
	 */
	public final List<Setting<?>> getSettingList() {
		return settingList;
	}
	
	/**
	 * @return SettingTool
	 */
	public final SettingTool getTool() {
		return tool;
	}
	
	/**
	 * @return Setting<?> from List<>
	 */
	public final Setting<?> getSetting(String name) {
		// The first name match wins; a null name matches nothing because equalsIgnoreCase(null) is
		// false, so null is returned.
		for (Setting<?> settings : settingList) {
			if (settings.getName().equalsIgnoreCase(name)) return settings;
		}
		
		return null;
	}
	
	/**
	 * @return SettingBoolean from List<>
	 */
	public final SettingBoolean getSettingBoolean(String name) {
		// Each typed getter follows this pattern: the cast happens only after the SettingType
		// check, so a name registered under another type yields the fallback rather than a
		// ClassCastException. The fallback uses the name as both name and path and is not added to
		// settingList, so later lookups still miss.
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.BOOLEAN) return (SettingBoolean) getSetting(name);
		else return new SettingBoolean(this, name, name, false);
	}
	
	/**
	 * @return SettingDouble from List<>
	 */
	public final SettingDouble getSettingDouble(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.DOUBLE) return (SettingDouble) getSetting(name);
		else return new SettingDouble(this, name, name, 0.0);
	}
	
	/**
	 * @return SettingInteger from List<>
	 */
	public final SettingInteger getSettingInteger(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.INTEGER) return (SettingInteger) getSetting(name);
		else return new SettingInteger(this, name, name, 0);
	}
	
	/**
	 * @return SettingInventory from List<>
	 */
	public final SettingInventory getSettingInventory(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.INVENTORY) return (SettingInventory) getSetting(name);
		else {
			// A new placeholder inventory is created on every miss, so repeated misses return
			// distinct inventories.
			Inventory inv = ToolInventory.createInventory("DEFAULT NOT EXISTS", 1);
			return new SettingInventory(this, name, name, inv);
		}
	}
	
	/**
	 * @return SettingItemStack from List<>
	 */
	public final SettingItemStack getSettingItemStack(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.ITEMSTACK) return (SettingItemStack) getSetting(name);
		else return new SettingItemStack(this, name, name, false, ToolItem.createItemStack(Material.STONE, "DEFAULT NOT EXISTS"));
	}
	
	/**
	 * @return SettingLocation from List<>
	 */
	public final SettingLocation getSettingLocation(String name) {
		// The fallback reads the spawn of the first loaded world; if no world is loaded, get(0)
		// throws IndexOutOfBoundsException.
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.LOCATION) return (SettingLocation) getSetting(name);
		else return new SettingLocation(this, name, name, Bukkit.getWorlds().get(0).getSpawnLocation());
	}
	
	/**
	 * @return SettingLocationList from List<>
	 */
	public final SettingLocationList getSettingLocationList(String name) {
		// Falls back to a one-element list holding that same spawn location.
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.LOCATIONLIST) return (SettingLocationList) getSetting(name);
		else return new SettingLocationList(this, name, name, Arrays.asList(Bukkit.getWorlds().get(0).getSpawnLocation()));
	}
	
	/**
	 * @return SettingObject from List<>
	 */
	public final SettingObject getSettingObject(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.OBJECT) return (SettingObject) getSetting(name);
		else return new SettingObject(this, name, name, false, new Object());
	}
	
	/**
	 * @return SettingString from List<>
	 */
	public final SettingString getSettingString(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.STRING) return (SettingString) getSetting(name);
		else return new SettingString(this, name, name, false, "DEFAULT NOT EXISTS");
	}
	
	/**
	 * @return SettingStringList from List<>
	 */
	public final SettingStringList getSettingStringList(String name) {
		if (getSetting(name) != null && getSetting(name).getType() == SettingType.STRINGLIST) return (SettingStringList) getSetting(name);
		else return new SettingStringList(this, name, name, false, Arrays.asList("DEFAULT NOT EXISTS"));
	}
	
	/**
	 * Add Setting when not exists
	 * 
	 * @param path : path in config
	 * @param defaultObject : default Object
	 */
	public final void addSetting(String path, Object defaultObject) {
		// Delegation chain: the path doubles as the name and hasLanguage defaults to false; all
		// three overloads end in the four-argument version.
		addSetting(path, defaultObject, false);
	}
	
	/**
	 * Add Setting when not exists
	 * 
	 * @param path : path in config
	 * @param defaultObject : default Object
	 * @param hasLanguage : set when have different languages
	 */
	public final void addSetting(String path, Object defaultObject, boolean hasLanguage) {
		addSetting(path, path, defaultObject, hasLanguage);
	}
	
	/**
	 * Add Setting when not exists
	 * 
	 * @param name : name of Setting
	 * @param path : path in config
	 * @param defaultObject : default Object
	 * @param hasLanguage : set when have different languages
	 */
	public final void addSetting(String name, String path, Object defaultObject, boolean hasLanguage) {
		// A duplicate name is ignored and the first registration is kept; for example,
		// addSetting("a", 1) followed by addSetting("A", "x") leaves the integer setting in place.
		if (getSetting(name) == null) settingList.add(tool.getSetting(this, name, path, hasLanguage, defaultObject));
	}
	
	/**
	 * Remove Setting from List<>
	 * 
	 * @param name : name of Setting
	 */
	public final void removeSetting(String name) {
		// Removes only the first match; since addSetting refuses duplicate names, that is the only
		// one unless the list was edited through getSettingList.
		if (getSetting(name) != null) settingList.remove(getSetting(name));
	}
	
	/**
	 * Repair broken config
	 */
	public final void repair() {
		// The config is loaded first so that copyDefaults applies to the freshly read values, and
		// saveConfig then writes the result back.
		fileContent.loadConfig();
		fileContent.getConfig().options().copyDefaults(true);
		fileContent.saveConfig();
	}
	
	/**
	 * Set default Settings
	 */
	public abstract void addDefaultSettings();

}
