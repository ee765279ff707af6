// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.potion;

import java.util.Objects;

/**
 * Unlike Bukkit's PotionEffect, this stub is not ConfigurationSerializable and has only the
 * five-argument constructor, without the shorter ones that default ambient and particles.
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;
	private final boolean ambient;
	private final boolean particles;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		if (type == null) throw new IllegalArgumentException("effect type cannot be null");
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
	}

	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean isAmbient() { return ambient; }
	public boolean hasParticles() { return particles; }

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof PotionEffect)) return false;
		PotionEffect o = (PotionEffect) obj;
		return type == o.type && duration == o.duration && amplifier == o.amplifier && ambient == o.ambient && particles == o.particles;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type.getId(), duration, amplifier, ambient, particles);
	}
}
