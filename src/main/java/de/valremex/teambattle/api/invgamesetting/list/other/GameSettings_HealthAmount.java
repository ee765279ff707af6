/*
 * Adjusts the game's health amount from clicks on its settings item, then reopens the
 * other-settings inventory so the item is rebuilt from the new value. Left click adds 2.0, middle
 * adds 10.0, right subtracts 2.0 only from 3.0 or more, and shift-left resets to 20.0. Each
 * handler reads and writes the shared game through the clicking player.
 */
package de.valremex.teambattle.api.invgamesetting.list.other;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_HealthAmount extends TeamBattleInvGameSetting {
	
	public GameSettings_HealthAmount(TeamBattle content) {
		super(content, "HealthAmount");
	}
	
	@Override
	public ItemStack getItemStack(TeamBattlePlayer tbPlayer) {
		return getContent().getItems().getSettings_Other_HealthAmount(tbPlayer.getGame().getHealthAmount());
	}

	@Override
	public void onInventoryLeftClick(TeamBattlePlayer tbPlayer) {
		// The old value is kept so that, if the setter or reopening the inventory throws, the game
		// is put back to it and the failed step leaves no change.
		double lastHealthAmount = tbPlayer.getGame().getHealthAmount();
		try {
			tbPlayer.getGame().setHealthAmount(tbPlayer.getGame().getHealthAmount()+2.0);
			tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
		} catch (Exception e) {
			tbPlayer.getGame().setHealthAmount(lastHealthAmount);
		}
	}

	@Override
	public void onInventoryRightClick(TeamBattlePlayer tbPlayer) {
		// The value is lowered only when it is 3.0 or more, so the result is never below 1.0: 4.0
		// becomes 2.0, 3.0 becomes 1.0, and 2.0 stays as it is.
		if(!(tbPlayer.getGame().getHealthAmount() < 3.0))
			tbPlayer.getGame().setHealthAmount(tbPlayer.getGame().getHealthAmount()-2.0);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

	@Override
	public void onInventoryMiddleClick(TeamBattlePlayer tbPlayer) {
		// The same rollback as the left click, for the larger step of 10.0.
		double lastHealthAmount = tbPlayer.getGame().getHealthAmount();
		try {
			tbPlayer.getGame().setHealthAmount(tbPlayer.getGame().getHealthAmount()+10.0);
			tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
		} catch (Exception e) {
			tbPlayer.getGame().setHealthAmount(lastHealthAmount);
		}
	}

	@Override
	public void onInventoryShiftLeftClick(TeamBattlePlayer tbPlayer) {
		tbPlayer.getGame().setHealthAmount(20.0);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

}
