/*
 * Reopens the main game settings inventory when this back item is clicked, but only while the
 * player's game is still waiting or loading.
 */
package de.valremex.teambattle.api.invgamesetting.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_BackToGameSettings extends TeamBattleInvGameSetting
{
	public GameSettings_BackToGameSettings(TeamBattle t, ItemStack itemstack)
	{
		super(t, "BackToGameSettings", itemstack);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		// In any other game status the click does nothing, so the settings inventory cannot be
		// reopened through this item once the game has moved on.
		if (player.getGame().getStatus() == TeamBattleGameStatus.WAITING || player.getGame().getStatus() == TeamBattleGameStatus.LOADING)
		{
			player.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory(player));
		}
	}
}
