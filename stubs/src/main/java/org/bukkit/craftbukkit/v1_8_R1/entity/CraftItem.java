// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
	private ItemStack stack;

	public CraftItem(CraftWorld world, Location location, ItemStack stack) {
		super(world, location);
		this.stack = stack;
	}

	public ItemStack getItemStack() { return stack; }

	@Override
	public EntityType getType() { return EntityType.DROPPED_ITEM; }
}
