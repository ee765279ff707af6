// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, APPLE, ARROW, BOW, BARRIER, FEATHER, PAPER, BAKED_POTATO, SKULL_ITEM, REDSTONE, COMPASS, GOLDEN_APPLE, COOKED_BEEF,
	DIAMOND_SWORD, IRON_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, DIAMOND_HELMET, DIAMOND_CHESTPLATE,
	STAINED_GLASS_PANE, INK_SACK, POTION;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) return m;
		}
		return null;
	}
}
