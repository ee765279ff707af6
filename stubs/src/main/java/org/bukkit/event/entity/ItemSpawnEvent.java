// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;

public class ItemSpawnEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }

	public ItemSpawnEvent(Item spawnee) {
		super(spawnee);
	}

	@Override
	public Item getEntity() { return (Item) entity; }
}
