// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * One meta class serves every item and also carries a skull owner in this stub, unlike Bukkit,
 * where only skull items get a SkullMeta.
 */
public class CraftMetaItem implements SkullMeta {
	private String displayName;
	private List<String> lore;
	private String owner;

	@Override
	public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }

	@Override
	public String getDisplayName() { return displayName; }

	@Override
	public void setDisplayName(String name) { this.displayName = name == null || name.isEmpty() ? null : name; }

	@Override
	public boolean hasLore() { return lore != null && !lore.isEmpty(); }

	@Override
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

	@Override
	public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore); }

	public boolean hasOwner() { return owner != null && !owner.isEmpty(); }

	@Override
	public boolean setOwner(String owner) {
		if (owner != null && owner.length() > 16) return false;
		this.owner = owner;
		return true;
	}

	public boolean isEmpty() {
		return !hasDisplayName() && !hasLore() && !hasOwner();
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = displayName;
		copy.lore = lore == null ? null : new ArrayList<>(lore);
		copy.owner = owner;
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftMetaItem)) return false;
		CraftMetaItem o = (CraftMetaItem) obj;
		return Objects.equals(displayName, o.displayName) && Objects.equals(lore, o.lore) && Objects.equals(owner, o.owner);
	}

	@Override
	public int hashCode() { return Objects.hash(displayName, lore, owner); }

	@Override
	public String toString() { return "ItemMeta{name=" + displayName + ", lore=" + lore + ", owner=" + owner + "}"; }
}
