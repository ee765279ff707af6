// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

public class CraftInventoryCustom extends CraftInventory {
	public CraftInventoryCustom(int size, String title) {
		super(size, title);
	}
}
