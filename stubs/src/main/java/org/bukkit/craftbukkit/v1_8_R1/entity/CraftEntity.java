// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;

public abstract class CraftEntity implements Entity {
	protected final CraftWorld world;
	protected Location location;
	protected UUID uuid = UUID.randomUUID();
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

	protected CraftEntity(CraftWorld world, Location location) {
		this.world = world;
		this.location = location.clone();
	}

	@Override
	public Location getLocation() { return location.clone(); }

	/**
	 * Always succeeds in this stub and only moves the stored location, unlike Bukkit, which
	 * returns false for a dead entity or one carrying a passenger.
	 */
	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : world.getEntities()) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) near.add(e);
		}
		return near;
	}

	@Override
	public UUID getUniqueId() { return uuid; }

	@Override
	public void remove() {
		world.removeEntity(this);
	}

	@Override
	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.get(key);
		if (values == null) metadata.put(key, values = new ArrayList<>());
		for (Iterator<MetadataValue> it = values.iterator(); it.hasNext();) {
			if (it.next().getOwningPlugin() == value.getOwningPlugin()) it.remove();
		}
		values.add(value);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values == null ? new ArrayList<MetadataValue>() : new ArrayList<>(values);
	}

	@Override
	public boolean hasMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values != null && !values.isEmpty();
	}
}
