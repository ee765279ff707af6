/*
 * Steps the game's walk speed by 0.1 within 0.0 to 1.0 on left and right clicks, resets it to 0.2
 * on shift-left, and reopens the other-settings inventory after every click to show the new value.
 */
package de.valremex.teambattle.api.invgamesetting.list.other;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_WalkSpeed extends TeamBattleInvGameSetting {
		
	public GameSettings_WalkSpeed(TeamBattle content) {
		super(content, "WalkSpeed");
	}
	
	@Override
	public ItemStack getItemStack(TeamBattlePlayer tbPlayer) {
		return getContent().getItems().getSettings_Other_WalkSpeed(tbPlayer.getGame().getWalkSpeed());
	}

	@Override
	public void onInventoryLeftClick(TeamBattlePlayer tbPlayer) {
		// If another 0.1 would reach or pass 1.0, the speed is set to exactly 1.0 instead, so 0.95
		// becomes 1.0 rather than 1.05.
		if(!(tbPlayer.getGame().getWalkSpeed()+0.1F >= 1.0F))
			tbPlayer.getGame().setWalkSpeed(tbPlayer.getGame().getWalkSpeed()+0.1F);
		else
			tbPlayer.getGame().setWalkSpeed(1.0F);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

	@Override
	public void onInventoryRightClick(TeamBattlePlayer tbPlayer) {
		// The same clamp at the lower end: 0.05 becomes 0.0 rather than -0.05, and 0.0 stays at
		// 0.0.
		if(!(tbPlayer.getGame().getWalkSpeed()-0.1F <= 0.0F))
			tbPlayer.getGame().setWalkSpeed(tbPlayer.getGame().getWalkSpeed()-0.1F);
		else
			tbPlayer.getGame().setWalkSpeed(0.0F);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

	@Override
	public void onInventoryShiftLeftClick(TeamBattlePlayer tbPlayer) {
		// The fixed reset value, reached in one click from any speed.
		tbPlayer.getGame().setWalkSpeed(0.2F);
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}
	
}
