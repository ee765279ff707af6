// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getDisplayName();

	void setDisplayName(String name);

	void setCompassTarget(Location loc);

	Location getCompassTarget();

	void updateInventory();

	void setPlayerTime(long time, boolean relative);

	long getPlayerTime();

	boolean isPlayerTimeRelative();

	void resetPlayerTime();

	void setPlayerWeather(WeatherType type);

	WeatherType getPlayerWeather();

	void resetPlayerWeather();

	float getExp();

	void setExp(float exp);

	int getLevel();

	void setLevel(int level);

	int getFoodLevel();

	void setFoodLevel(int value);

	boolean isFlying();

	void setFlying(boolean value);

	void setWalkSpeed(float value);

	float getWalkSpeed();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);
}
