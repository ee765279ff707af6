/*
 * Switches the game's weather between two fixed values: left click sets CLEAR, right click sets
 * DOWNFALL. Each click then reopens the other-settings inventory so the item is rebuilt from the
 * new weather. Only these two clicks are handled in this class.
 */
package de.valremex.teambattle.api.invgamesetting.list.other;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.WeatherType;
import org.bukkit.inventory.ItemStack;

public class GameSettings_WeatherType extends TeamBattleInvGameSetting {
	
	public GameSettings_WeatherType(TeamBattle content) {
		super(content, "WeatherType");
	}
	
	@Override
	public ItemStack getItemStack(TeamBattlePlayer tbPlayer) {
		// The item is built from the game's current weather type, which is why the click handlers
		// reopen the inventory after each change.
		return getContent().getItems().getSettings_Other_WeatherType(tbPlayer.getGame().getWeatherType());
	}

	@Override
	public void onInventoryLeftClick(TeamBattlePlayer tbPlayer) {
		tbPlayer.getGame().setWeatherType(WeatherType.CLEAR);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}
 
	@Override
	public void onInventoryRightClick(TeamBattlePlayer tbPlayer) {
		tbPlayer.getGame().setWeatherType(WeatherType.DOWNFALL);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}
	
}
