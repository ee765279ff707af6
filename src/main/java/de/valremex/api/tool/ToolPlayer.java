package de.valremex.api.tool;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public final class ToolPlayer {
	
	/**
	 * Empty inventory and armor, full health and food, level 0, no effects, survival, default walk speed, own weather and time dropped
	 * 
	 * @param player : Player to reset
	 */
	public static void reset(Player player) {
		player.getInventory().clear();
		player.getInventory().setArmorContents(new ItemStack[4]);
		player.setHealth(player.getMaxHealth());
		player.setFoodLevel(20);
		player.setLevel(0);
		for (PotionEffect effect : player.getActivePotionEffects()) player.removePotionEffect(effect.getType());
		player.setGameMode(GameMode.SURVIVAL);
		player.setWalkSpeed(0.2F);
		player.resetPlayerWeather();
		player.resetPlayerTime();
	}
	
	/**
	 * The player and the players dont see each other
	 */
	public static void hide(Player player, List<Player> players) {
		for (Player other : players) {
			if (other == player) continue;
			player.hidePlayer(other);
			other.hidePlayer(player);
		}
	}
	
	/**
	 * The player and the players see each other
	 */
	public static void show(Player player, List<Player> players) {
		for (Player other : players) {
			if (other == player) continue;
			player.showPlayer(other);
			other.showPlayer(player);
		}
	}
	
	/**
	 * The player and all online players see each other
	 */
	public static void showGlobal(Player player) {
		show(player, new ArrayList<Player>(Bukkit.getOnlinePlayers()));
	}
	
}
