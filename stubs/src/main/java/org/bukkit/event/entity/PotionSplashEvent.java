// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;

public class PotionSplashEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
	private final Map<LivingEntity, Double> affectedEntities;

	public PotionSplashEvent(ThrownPotion potion, Map<LivingEntity, Double> affectedEntities) {
		super(potion);
		this.affectedEntities = affectedEntities;
	}

	@Override
	public ThrownPotion getEntity() { return (ThrownPotion) entity; }

	public ThrownPotion getPotion() { return (ThrownPotion) entity; }

	public Collection<LivingEntity> getAffectedEntities() {
		return new ArrayList<>(affectedEntities.keySet());
	}

	public double getIntensity(LivingEntity entity) {
		Double intensity = affectedEntities.get(entity);
		return intensity != null ? intensity : 0.0;
	}

	public void setIntensity(LivingEntity entity, double intensity) {
		if (entity == null) throw new IllegalArgumentException("You must specify a valid entity.");
		if (intensity <= 0.0) affectedEntities.remove(entity);
		else affectedEntities.put(entity, Math.min(intensity, 1.0));
	}
}
