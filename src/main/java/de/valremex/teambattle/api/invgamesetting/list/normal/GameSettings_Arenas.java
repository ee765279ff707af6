/*
 * Builds an arena selection inventory from the arenas a player may use, and applies the game
 * creator's pick. onInventoryClick opens it; the listener recognises that inventory by its title,
 * looks up the clicked item's display name as an arena, and on a successful setArena returns the
 * creator to the main settings inventory.
 */
package de.valremex.teambattle.api.invgamesetting.list.normal;

import de.valremex.api.tool.ToolInventory;
import de.valremex.api.tool.ToolItem;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.arena.TeamBattleArena;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GameSettings_Arenas extends TeamBattleInvGameSetting
{
	public GameSettings_Arenas(TeamBattle t, ItemStack itemstack)
	{
		super(t, "Arenas", 10, itemstack, true, true);
	}
	
	public Inventory getGameSettings_Inventory_Arenas(TeamBattlePlayer player)
	{
		// size rises by one for each started block of nine slots needed by all available arenas
		// plus the back item, capped at 6; for example 9 arenas need 10, which is over 9 but not
		// 18, giving 2. Arenas hidden by permission still count here.
		int size = 1;
		if (getContent().getArenaManager().getAvailableArenas().size()+1 > 9)
		{
			size = 2;
		}
		if (getContent().getArenaManager().getAvailableArenas().size()+1 > 18)
		{
			size = 3;
		}
		if (getContent().getArenaManager().getAvailableArenas().size()+1 > 27)
		{
			size = 4;
		}
		if (getContent().getArenaManager().getAvailableArenas().size()+1 > 36)
		{
			size = 5;
		}
		if (getContent().getArenaManager().getAvailableArenas().size()+1 > 45)
		{
			size = 6;
		}
		
		Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_Arenas(), size);
		// i is the next free slot and advances only when an item is placed, so hidden arenas leave
		// no gaps; the back item always takes the last slot.
		int i = 0;
		for (TeamBattleArena arena : getContent().getArenaManager().getAvailableArenas())
		{
			if (arena.getSettings().hasPermission())
			{
				if (player.getBukkitPlayer().hasPermission(arena.getSettings().getPermission()))
				{
					inv.setItem(i, ToolItem.createItemStack(Material.PAPER, arena.getName()));
					i++;
				}
			}
			else
			{
				inv.setItem(i, ToolItem.createItemStack(Material.PAPER, arena.getName()));
				i++;
			}
		}
		inv.setItem(inv.getSize()-1, getContent().getItems().getSettings_BackToGameSettings());
		return inv;
    }
	
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Arenas(player));
	}
	
	@EventHandler
	public void on(InventoryClickEvent e)
	{
		// These guards make sure a player clicked a named item before its display name is read.
		if (e.getWhoClicked().getType() == EntityType.PLAYER)
		{
			if (e.getCurrentItem() != null)
			{
				if (e.getCurrentItem().getType() != Material.AIR)
				{
					if (e.getCurrentItem().hasItemMeta())
					{
						if (e.getCurrentItem().getItemMeta().hasDisplayName())
						{
							Player bukkitPlayer = (Player) e.getWhoClicked();
							TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
							String itemStackDisplayName = e.getCurrentItem().getItemMeta().getDisplayName();
							if (e.getInventory().getTitle().equalsIgnoreCase(getContent().getNameSettings().getGame_Inventory_Arenas()))
							{
								// Every click in this inventory is cancelled, but only the game's
								// creator may change the arena.
								e.setCancelled(true);
								if (player.hasGame() && player.getGame().getCreator() == player)
								{
									// If no arena has that name or setArena returns false, nothing
									// further happens and this inventory stays open.
									if (getContent().getArenaManager().getArena(itemStackDisplayName) != null && player.getGame().setArena(getContent().getArenaManager().getArena(itemStackDisplayName)))
									{
										player.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory(player));
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
