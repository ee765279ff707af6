// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.block;

import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftBlock implements Block {
	private final World world;
	private final int x, y, z;

	public CraftBlock(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public World getWorld() { return world; }
	@Override
	public int getX() { return x; }
	@Override
	public int getY() { return y; }
	@Override
	public int getZ() { return z; }

	@Override
	public Location getLocation() { return new Location(world, x, y, z); }

	@Override
	public Material getType() { return y < 64 ? Material.STONE : Material.AIR; }

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftBlock)) return false;
		CraftBlock o = (CraftBlock) obj;
		return world == o.world && x == o.x && y == o.y && z == o.z;
	}

	@Override
	public int hashCode() { return Objects.hash(world, x, y, z); }
}
