/*
 * Ties each kind of setting value to a Java class object, which is used to match a SettingType.
 */
package de.valremex.api.setting;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventoryCustom;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;

public enum SettingType {
	
	STRING(String.class),
	/**
	 * Shares List.class with LOCATIONLIST, so the class alone cannot tell these two apart.
	 */
	STRINGLIST(List.class),
	BOOLEAN(Boolean.class),
	INTEGER(Integer.class),
	DOUBLE(Double.class),
	LOCATION(Location.class),
	LOCATIONLIST(List.class),
	ITEMSTACK(ItemStack.class),
	POTION(Potion.class),
	INVENTORY(CraftInventoryCustom.class),
	OBJECT(Object.class);
	
	/**
	 * Holds the Class passed per constant.
	 */
	private Object defaultObject;
	
	private SettingType(Object defaultObject) {
		this.defaultObject = defaultObject;
	}
	
	/**
	 * @return defaultObject : Used to match a SettingType
	 */
	public Object getDefaultObject() {
		return defaultObject;
	}

}
