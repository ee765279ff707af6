/*
 * Takes the player out of their current game, whether the item is clicked in an inventory or used
 * in hand; both paths make the same removePlayer call on the player's game.
 */
package de.valremex.teambattle.api.invgamesetting.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_Leave extends TeamBattleInvGameSetting
{
	public GameSettings_Leave(TeamBattle t, ItemStack itemstack)
	{
		super(t, "Leave", 0, itemstack);
	}

	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getGame().removePlayer(player);
	}

	@Override
	public void onInteract(TeamBattlePlayer player)
	{
		player.getGame().removePlayer(player);
	}
}
