// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public class CraftThrownPotion extends CraftEntity implements ThrownPotion {
	private ProjectileSource shooter;
	/**
	 * Effects are fixed at construction from the given list, whereas Bukkit derives them from the
	 * thrown potion's item.
	 */
	private final List<PotionEffect> effects;

	public CraftThrownPotion(CraftWorld world, Location location, ProjectileSource shooter, List<PotionEffect> effects) {
		super(world, location);
		this.shooter = shooter;
		this.effects = new ArrayList<>(effects);
	}

	@Override
	public Collection<PotionEffect> getEffects() { return new ArrayList<>(effects); }

	@Override
	public ProjectileSource getShooter() { return shooter; }

	@Override
	public EntityType getType() { return EntityType.SPLASH_POTION; }
}
