// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.WeatherType;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer extends CraftEntity implements Player {
	private final CraftServer server;
	private final String name;
	private final boolean op;
	private boolean online = true;
	private String displayName;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, level;
	private float walkSpeed = 0.2F;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flying;
	private WeatherType weather;
	private long time;
	private boolean timeSet;
	private Location compassTarget;
	private final Set<UUID> hidden = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
	private final InventoryView ownView = new CraftInventoryView(this, inventory);
	private InventoryView view;

	public CraftPlayer(CraftServer server, CraftWorld world, String name, boolean op) {
		super(world, world.getSpawnLocation());
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.op = op;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.compassTarget = world.getSpawnLocation();
	}

	/** Stand-in: the server takes the player offline on quit. */
	public void setOnline(boolean online) { this.online = online; }

	/** Stand-in: one server tick of the potion effects. */
	public void tickEffects() {
		for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
			Map.Entry<PotionEffectType, PotionEffect> e = it.next();
			PotionEffect pe = e.getValue();
			if (pe.getDuration() <= 1) it.remove();
			else e.setValue(new PotionEffect(pe.getType(), pe.getDuration() - 1, pe.getAmplifier(), pe.isAmbient(), pe.hasParticles()));
		}
	}

	@Override
	public String getName() { return name; }
	@Override
	public String getDisplayName() { return displayName; }
	@Override
	public boolean isOnline() { return online; }
	public boolean isOp() { return op; }
	@Override
	/** Stand-in: ops have every permission, other players none. */
	public boolean hasPermission(String permission) { return isOp(); }
	@Override
	public EntityType getType() { return EntityType.PLAYER; }

	@Override
	public void sendMessage(String message) {
		if (online) server.deliver(this, message);
	}

	@Override
	public void sendMessage(String[] messages) {
		for (String message : messages) sendMessage(message);
	}

	@Override
	public double getHealth() { return health; }

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		this.health = health;
	}

	@Override
	public double getMaxHealth() { return maxHealth; }

	@Override
	public void setMaxHealth(double amount) {
		if (amount <= 0) throw new IllegalArgumentException("Max health must be greater than 0");
		maxHealth = amount;
		if (health > amount) health = amount;
	}

	@Override
	public int getFoodLevel() { return foodLevel; }
	@Override
	public void setFoodLevel(int value) { foodLevel = value; }
	@Override
	public int getLevel() { return level; }
	@Override
	public void setLevel(int level) { this.level = level; }
	@Override
	public GameMode getGameMode() { return gameMode; }

	@Override
	public void setGameMode(GameMode mode) {
		if (mode == null) throw new IllegalArgumentException("Mode cannot be null");
		gameMode = mode;
	}

	@Override
	public boolean isFlying() { return flying; }
	@Override
	public void setFlying(boolean value) { flying = value; }
	@Override
	public float getWalkSpeed() { return walkSpeed; }

	@Override
	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) throw new IllegalArgumentException(value + (value < 0 ? " is too low" : " is too high"));
		walkSpeed = value;
	}

	@Override
	public void setPlayerWeather(WeatherType type) { weather = type; }
	public WeatherType getPlayerWeather() { return weather; }
	@Override
	public void resetPlayerWeather() { weather = null; }

	/**
	 * The relative flag is ignored in this stub; in Bukkit a relative time is an offset that keeps
	 * following the world clock.
	 */
	@Override
	public void setPlayerTime(long time, boolean relative) {
		this.time = time;
		this.timeSet = true;
	}

	/**
	 * An unset time gives 0 in this stub, unlike Bukkit, where the player's time then follows the
	 * world time.
	 */
	public long getPlayerTime() { return timeSet ? time : 0; }
	/** Stand-in: whether a player time is set. */
	public boolean hasPlayerTime() { return timeSet; }

	@Override
	public void resetPlayerTime() {
		time = 0;
		timeSet = false;
	}

	@Override
	public void setCompassTarget(Location loc) { compassTarget = loc.clone(); }
	public Location getCompassTarget() { return compassTarget.clone(); }
	@Override
	public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }
	@Override
	public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }
	@Override
	public PlayerInventory getInventory() { return inventory; }
	@Override
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	@Override
	public InventoryView openInventory(Inventory inv) {
		view = new CraftInventoryView(this, inv);
		return view;
	}

	public InventoryView getOpenInventory() { return view != null ? view : ownView; }
	@Override
	public void closeInventory() { view = null; }
	/**
	 * Does nothing in this stub; Bukkit resends the player's inventory to the client here.
	 */
	@Override
	public void updateInventory() {
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

	/**
	 * Without force, this stub replaces an existing effect unless the old one has a higher
	 * amplifier, or the same amplifier and a longer duration; Bukkit 1.8 refuses any effect whose
	 * type is already active unless forced.
	 */
	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		PotionEffect old = effects.get(effect.getType());
		if (old != null && !force && (old.getAmplifier() > effect.getAmplifier()
				|| old.getAmplifier() == effect.getAmplifier() && old.getDuration() > effect.getDuration())) return false;
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public boolean addPotionEffects(Collection<PotionEffect> effects) {
		boolean success = true;
		for (PotionEffect effect : effects) success &= addPotionEffect(effect);
		return success;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	@Override
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
}
