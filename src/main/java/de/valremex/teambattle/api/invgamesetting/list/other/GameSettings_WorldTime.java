/*
 * Advances the game's world time by 100, 1000 or 5000 on left, right and middle clicks, and resets
 * it to 0 on shift-left. Each click then reopens the other-settings inventory so the item shows
 * the new time.
 */
package de.valremex.teambattle.api.invgamesetting.list.other;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_WorldTime extends TeamBattleInvGameSetting {
	
	public GameSettings_WorldTime(TeamBattle content) {
		super(content, "WorldTime");
	}
	
	@Override
	public ItemStack getItemStack(TeamBattlePlayer tbPlayer) {
		return getContent().getItems().getSettings_Other_WorldTime(tbPlayer.getGame().getWorldTime());
	}

	@Override
	public void onInventoryLeftClick(TeamBattlePlayer tbPlayer) {
		// The sum is stored as is, with no wrap or upper bound in this class, e.g. 23900 becomes
		// 24000.
		tbPlayer.getGame().setWorldTime(tbPlayer.getGame().getWorldTime()+100);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}
 
	@Override
	public void onInventoryRightClick(TeamBattlePlayer tbPlayer) {
		// Same as the left click with a larger step: 500 becomes 1500.
		tbPlayer.getGame().setWorldTime(tbPlayer.getGame().getWorldTime()+1000);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

	@Override
	public void onInventoryMiddleClick(TeamBattlePlayer tbPlayer) {
		tbPlayer.getGame().setWorldTime(tbPlayer.getGame().getWorldTime()+5000);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

	@Override
	public void onInventoryShiftLeftClick(TeamBattlePlayer tbPlayer) {
		// The only handler that lowers the value, since every other click only adds to it.
		tbPlayer.getGame().setWorldTime(0);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}
	
}
