// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import org.bukkit.inventory.InventoryHolder;

public class CraftInventoryCustom extends CraftInventory {
	public CraftInventoryCustom(InventoryHolder owner, int size) {
		this(owner, size, "Chest");
	}

	public CraftInventoryCustom(InventoryHolder owner, int size, String title) {
		super(owner, size, title);
	}
}
