// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.potion;

import java.util.Locale;

/**
 * Each constant files itself into byId when built, needing no server; Bukkit's constants are
 * wrappers a server fills by registration.
 */
public abstract class PotionEffectType {
	private static final PotionEffectType[] byId = new PotionEffectType[24];

	public static final PotionEffectType SPEED = new Type(1, "SPEED");
	public static final PotionEffectType SLOW = new Type(2, "SLOW");
	public static final PotionEffectType FAST_DIGGING = new Type(3, "FAST_DIGGING");
	public static final PotionEffectType SLOW_DIGGING = new Type(4, "SLOW_DIGGING");
	public static final PotionEffectType INCREASE_DAMAGE = new Type(5, "INCREASE_DAMAGE");
	public static final PotionEffectType HEAL = new Type(6, "HEAL");
	public static final PotionEffectType HARM = new Type(7, "HARM");
	public static final PotionEffectType JUMP = new Type(8, "JUMP");
	public static final PotionEffectType CONFUSION = new Type(9, "CONFUSION");
	public static final PotionEffectType REGENERATION = new Type(10, "REGENERATION");
	public static final PotionEffectType DAMAGE_RESISTANCE = new Type(11, "DAMAGE_RESISTANCE");
	public static final PotionEffectType FIRE_RESISTANCE = new Type(12, "FIRE_RESISTANCE");
	public static final PotionEffectType WATER_BREATHING = new Type(13, "WATER_BREATHING");
	public static final PotionEffectType INVISIBILITY = new Type(14, "INVISIBILITY");
	public static final PotionEffectType BLINDNESS = new Type(15, "BLINDNESS");
	public static final PotionEffectType NIGHT_VISION = new Type(16, "NIGHT_VISION");
	public static final PotionEffectType HUNGER = new Type(17, "HUNGER");
	public static final PotionEffectType WEAKNESS = new Type(18, "WEAKNESS");
	public static final PotionEffectType POISON = new Type(19, "POISON");
	public static final PotionEffectType WITHER = new Type(20, "WITHER");
	public static final PotionEffectType HEALTH_BOOST = new Type(21, "HEALTH_BOOST");
	public static final PotionEffectType ABSORPTION = new Type(22, "ABSORPTION");
	public static final PotionEffectType SATURATION = new Type(23, "SATURATION");

	private final int id;

	protected PotionEffectType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();

	public static PotionEffectType getByName(String name) {
		if (name == null) return null;
		for (PotionEffectType type : byId) {
			if (type != null && type.getName().equals(name.toUpperCase(Locale.ENGLISH))) return type;
		}
		return null;
	}

	public static PotionEffectType[] values() {
		return byId.clone();
	}

	private static final class Type extends PotionEffectType {
		private final String name;

		Type(int id, String name) {
			super(id);
			this.name = name;
			// Unlike Bukkit's registration, this never checks that the id is free or that
			// registration is still open.
			byId[id] = this;
		}

		@Override
		public String getName() {
			return name;
		}
	}
}
