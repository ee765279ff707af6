package de.valremex.api.tool;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class ToolInventory {
	
	/**
	 * @param title : title of the Inventory
	 * @param rows : rows of 9 slots
	 * @return Inventory
	 */
	public static Inventory createInventory(String title, int rows) {
		return Bukkit.createInventory(null, rows * 9, title);
	}
	
	/**
	 * Put the ItemStack into every empty slot
	 * 
	 * @param inventory : Inventory to fill
	 * @param itemstack : ItemStack to fill with
	 */
	public static void fillInventory(Inventory inventory, ItemStack itemstack) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) == null || inventory.getItem(i).getType() == Material.AIR) inventory.setItem(i, itemstack);
		}
	}
	
}
