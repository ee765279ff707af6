/*
 * Opens the secondary settings inventory when this item is clicked inside an inventory; no
 * interact handler is overridden, so using it in hand runs only the base class behaviour.
 */
package de.valremex.teambattle.api.invgamesetting.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_OtherSettings extends TeamBattleInvGameSetting
{
	public GameSettings_OtherSettings(TeamBattle t, ItemStack itemstack)
	{
		super(t, "OtherSettings", 34, itemstack, false, true);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(player));
	}
}
