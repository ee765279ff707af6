// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
	private int level;

	public FoodLevelChangeEvent(HumanEntity what, int level) {
		super(what);
		this.level = level;
	}

	@Override
	public HumanEntity getEntity() { return (HumanEntity) entity; }

	public int getFoodLevel() { return level; }

	public void setFoodLevel(int level) { this.level = Math.max(0, Math.min(20, level)); }
}
