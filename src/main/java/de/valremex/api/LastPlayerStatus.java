/*
 * Takes a snapshot of one player's state with save and puts it back with reset. The snapshot
 * covers location, inventory and armor contents, health and maximum health, food, level, game
 * mode, walk speed and active potion effects. The player is the one given to the constructor.
 * Reset applies whatever the latest save stored, so save has to run first, and each later save
 * overwrites the earlier snapshot.
 */
package de.valremex.api;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class LastPlayerStatus extends Content<Player> {
	
	private Location location;
	private ItemStack[] contents;
	private ItemStack[] armorContents;
	private double health;
	private double maxHealth;
	private int foodLevel;
	private int level;
	private GameMode gameMode;
	private float walkSpeed;
	private Collection<PotionEffect> effects;
	
	public LastPlayerStatus(Player content) {
		super(content);
	}
	
	/**
	 * Keep the status of the player
	 */
	public void save() {
		location = getContent().getLocation();
		contents = getContent().getInventory().getContents();
		armorContents = getContent().getInventory().getArmorContents();
		health = getContent().getHealth();
		maxHealth = getContent().getMaxHealth();
		foodLevel = getContent().getFoodLevel();
		level = getContent().getLevel();
		gameMode = getContent().getGameMode();
		walkSpeed = getContent().getWalkSpeed();
		effects = getContent().getActivePotionEffects();
	}
	
	/**
	 * Give the player the kept status back
	 */
	public void reset() {
		getContent().teleport(location);
		getContent().getInventory().setContents(contents);
		getContent().getInventory().setArmorContents(armorContents);
		// Maximum health is restored first because Bukkit rejects a health above the current
		// maximum, e.g. restoring 30 while the maximum is still 20.
		getContent().setMaxHealth(maxHealth);
		getContent().setHealth(health);
		getContent().setFoodLevel(foodLevel);
		getContent().setLevel(level);
		getContent().setGameMode(gameMode);
		getContent().setWalkSpeed(walkSpeed);
		// Every current effect is cleared first so that only the saved effects remain;
		// addPotionEffects alone would leave effects gained since save.
		for (PotionEffect effect : getContent().getActivePotionEffects()) getContent().removePotionEffect(effect.getType());
		getContent().addPotionEffects(effects);
	}
	
}
