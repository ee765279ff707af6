// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R1.block.CraftBlock;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() { return name; }

	/**
	 * Spawn is fixed at (0.5, 64, 0.5) in this stub, unlike Bukkit, which returns the world's
	 * stored spawn point.
	 */
	@Override
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

	@Override
	public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

	@Override
	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	public void addEntity(Entity entity) {
		if (!entities.contains(entity)) entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}
}
