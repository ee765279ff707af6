/*
 * Opens the game's main settings inventory for a player, both when this item is clicked in an
 * inventory and when it is used in hand. Its listener cancels every click made inside an inventory
 * whose title matches the configured game-settings title, so players cannot take or move the items
 * shown there.
 */
package de.valremex.teambattle.api.invgamesetting.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GameSettings extends TeamBattleInvGameSetting
{
	public GameSettings(TeamBattle t, ItemStack itemstack)
	{
		super(t, "GameSettings", 0, itemstack, true, true);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory(player));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onInteract(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory(player));
	}
	
	@EventHandler
	public void on(InventoryClickEvent e)
	{
		// Titles are compared ignoring case, so the check depends only on the configured title
		// text.
		if (e.getInventory().getTitle().equalsIgnoreCase(getContent().getNameSettings().getGame_Inventory_Settings()))
		{
			e.setCancelled(true);
		}
	}
}
