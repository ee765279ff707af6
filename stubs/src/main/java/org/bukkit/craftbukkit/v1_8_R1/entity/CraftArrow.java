// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Projectile {
	private ProjectileSource shooter;

	public CraftArrow(CraftWorld world, Location location, ProjectileSource shooter) {
		super(world, location);
		this.shooter = shooter;
	}

	@Override
	public ProjectileSource getShooter() { return shooter; }

	@Override
	public EntityType getType() { return EntityType.ARROW; }
}
