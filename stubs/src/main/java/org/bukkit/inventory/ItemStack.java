// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Keeps type, amount, durability and meta with no item factory behind it.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private CraftMetaItem meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type, amount, damage, null);
	}

	public ItemStack(Material type, int amount, short damage, Byte data) {
		if (type == null) throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
		this.amount = amount;
		this.durability = damage;
		if (data != null) this.durability = data;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }
	public short getDurability() { return durability; }

	/**
	 * A fresh plain MaterialData from the durability's low byte, not Bukkit's material-specific
	 * subclass.
	 */
	public MaterialData getData() {
		return new MaterialData((byte) durability);
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		return meta == null ? new CraftMetaItem() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/**
	 * Any non-empty meta fits a non-AIR item here; Bukkit's applicability check is skipped.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		if (itemMeta == null || ((CraftMetaItem) itemMeta).isEmpty()) {
			meta = null;
			return true;
		}
		if (type == Material.AIR) return false;
		meta = ((CraftMetaItem) itemMeta).clone();
		return true;
	}

	public boolean isSimilar(ItemStack o) {
		if (o == null) return false;
		if (o == this) return true;
		return type == o.type && durability == o.durability && hasItemMeta() == o.hasItemMeta() && (!hasItemMeta() || meta.equals(o.meta));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && ((ItemStack) obj).amount == amount && isSimilar((ItemStack) obj);
	}

	@Override
	public int hashCode() { return Objects.hash(type, amount, durability, hasItemMeta() ? meta : null); }

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		if (meta != null) copy.meta = meta.clone();
		return copy;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", " + durability : "") + (hasItemMeta() ? ", " + meta : "") + "}";
	}
}
