// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	/**
	 * The player argument is ignored, so this inventory keeps no link to a holder; in Bukkit it is
	 * tied to that player.
	 */
	public CraftInventoryPlayer(HumanEntity player) {
		super(36, "container.inventory");
	}

	@Override
	public ItemStack[] getArmorContents() { return armor.clone(); }

	@Override
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armor.length; i++) setArmor(i, items != null && i < items.length ? items[i] : null);
	}

	private void setArmor(int index, ItemStack item) {
		armor[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	@Override
	public ItemStack getHelmet() { return armor[3]; }
	@Override
	public void setHelmet(ItemStack helmet) { setArmor(3, helmet); }
	@Override
	public ItemStack getChestplate() { return armor[2]; }
	@Override
	public void setChestplate(ItemStack chestplate) { setArmor(2, chestplate); }
	@Override
	public ItemStack getLeggings() { return armor[1]; }
	@Override
	public void setLeggings(ItemStack leggings) { setArmor(1, leggings); }
	@Override
	public ItemStack getBoots() { return armor[0]; }
	@Override
	public void setBoots(ItemStack boots) { setArmor(0, boots); }

	public ItemStack getItemInHand() { return getItem(heldSlot); }

	@Override
	public void setItemInHand(ItemStack stack) { setItem(heldSlot, stack); }

	@Override
	public int getHeldItemSlot() { return heldSlot; }

	@Override
	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		heldSlot = slot;
	}
}
