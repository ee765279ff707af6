/*
 * Maps a default value to the Setting subclass that stores it, using the value's runtime type.
 * SettingManager.addSetting calls this and registers the result. A non-empty List is classified by
 * its first element. Other values are matched against the Class held by each SettingType constant.
 * Anything unmatched is wrapped in a SettingObject.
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

import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class SettingTool {
	
	/**
	 * Create a Setting matching the type of the default Object
	 * 
	 * @param settingManager : SettingManager
	 * @param name : name of Setting
	 * @param path : path in config
	 * @param hasLanguage : set when have different languages
	 * @param defaultObject : default Object
	 * @return Setting<?>
	 */
	@SuppressWarnings("unchecked")
	public Setting<?> getSetting(SettingManager settingManager, String name, String path, boolean hasLanguage, Object defaultObject) {
		Validate.notNull(defaultObject);
		
		// Only the first element decides: a String gives a SettingStringList and a Location gives
		// a SettingLocationList. An empty list fails Validate.notEmpty with an
		// IllegalArgumentException. A list of any other element type falls through to the loop
		// below.
		if (defaultObject instanceof List) {
			Validate.notEmpty((List<?>) defaultObject);
			
			if (((List<?>) defaultObject).get(0) instanceof String) return new SettingStringList(settingManager, name, path, hasLanguage, (List<String>) defaultObject);
			else if (((List<?>) defaultObject).get(0) instanceof Location) return new SettingLocationList(settingManager, name, path, (List<Location>) defaultObject);
		}
		
		// Constants are tested in declaration order, and the first handled type that matches wins;
		// for example, Integer 5 matches INTEGER and becomes a SettingInteger. hasLanguage reaches
		// only the String, ItemStack, StringList and Object settings, and the other types drop it.
		for (SettingType t : SettingType.values()) {
			// Each constant's getDefaultObject is cast to Class and used as an instanceof test; a
			// match on a constant not named in the branches below just lets the loop continue.
			if (((Class<?>) t.getDefaultObject()).isInstance(defaultObject)) {
				if (t == SettingType.STRING) return new SettingString(settingManager, name, path, hasLanguage, (String) defaultObject);
				else if (t == SettingType.BOOLEAN) return new SettingBoolean(settingManager, name, path, (Boolean) defaultObject);
				else if (t == SettingType.INTEGER) return new SettingInteger(settingManager, name, path, (Integer) defaultObject);
				else if (t == SettingType.DOUBLE) return new SettingDouble(settingManager, name, path, (Double) defaultObject);
				else if (t == SettingType.LOCATION) return new SettingLocation(settingManager, name, path, (Location) defaultObject);
				else if (t == SettingType.ITEMSTACK) return new SettingItemStack(settingManager, name, path, hasLanguage, (ItemStack) defaultObject);
				else if (t == SettingType.INVENTORY) return new SettingInventory(settingManager, name, path, (Inventory) defaultObject);
			}
		}
		
		// Reached when no handled type matched; the value is kept as-is in a SettingObject.
		return new SettingObject(settingManager, name, path, hasLanguage, defaultObject);
	}

}
