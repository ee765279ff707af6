// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getDisplayName();

	void setCompassTarget(Location loc);

	void updateInventory();

	void setPlayerTime(long time, boolean relative);

	void resetPlayerTime();

	void setPlayerWeather(WeatherType type);

	void resetPlayerWeather();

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
}
