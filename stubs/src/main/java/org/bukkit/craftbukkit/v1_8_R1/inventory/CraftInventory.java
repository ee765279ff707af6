// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	protected final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public int getSize() { return items.length; }

	@Override
	public String getTitle() { return title; }

	@Override
	public ItemStack getItem(int index) { return items[index]; }

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/**
	 * Each stack takes a whole empty slot in this stub, unlike Bukkit, which first merges it into
	 * matching partial stacks.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] == null) throw new IllegalArgumentException("Item cannot be null");
			int slot = firstEmpty();
			if (slot < 0) leftover.put(i, stacks[i]);
			else setItem(slot, stacks[i]);
		}
		return leftover;
	}

	@Override
	public ItemStack[] getContents() { return items.clone(); }

	@Override
	public void setContents(ItemStack[] stacks) {
		if (stacks.length > items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		for (int i = 0; i < items.length; i++) setItem(i, i < stacks.length ? stacks[i] : null);
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) return i;
		}
		return -1;
	}

	@Override
	public void clear() { Arrays.fill(items, null); }
}
