// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
	String getName();

	Location getSpawnLocation();

	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();
}
