// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {
	Location getLocation();

	boolean teleport(Location location);

	List<Entity> getNearbyEntities(double x, double y, double z);

	EntityType getType();

	UUID getUniqueId();

	void remove();
}
