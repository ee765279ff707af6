/*
 * Builds a kit selection inventory for a player and applies the game creator's choice. Only
 * enabled kits appear, and of those only kits with no permission set or whose permission the
 * player holds; they are laid out from slot 0, with the back-to-settings item in the last slot.
 * The click listener recognises the inventory by its title, matches the clicked item against each
 * kit's item stack and sets that kit on the game.
 */
package de.valremex.teambattle.api.invgamesetting.list.normal;

import de.valremex.api.tool.ToolInventory;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.kit.TeamBattleKit;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GameSettings_Kits extends TeamBattleInvGameSetting
{
	public GameSettings_Kits(TeamBattle t, ItemStack itemstack)
	{
		super(t, "Kits", 13, itemstack, true, true);
	}
	
	public Inventory getGameSettings_Inventory_Kits(TeamBattlePlayer player)
	{
		// Sizing counts the full kit list plus one back item, including disabled and
		// permission-hidden kits: 20 kits give 21, which is over 18 but not 27, so size is 3.
		int size = 1;
		if (getContent().getKitManager().getList().size()+1 > 9)
		{
			size = 2;
		}
		if (getContent().getKitManager().getList().size()+1 > 18)
		{
			size = 3;
		}
		if (getContent().getKitManager().getList().size()+1 > 27)
		{
			size = 4;
		}
		if (getContent().getKitManager().getList().size()+1 > 36)
		{
			size = 5;
		}
		if (getContent().getKitManager().getList().size()+1 > 45)
		{
			size = 6;
		}
		
		Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_Kits(), size);
		// i advances only when a kit is placed, so skipped kits leave no gaps.
		int i = 0;
		for (TeamBattleKit kit : getContent().getKitManager().getList())
		{
			if (kit.getSettings().isEnabled())
			{
				if (!kit.getSettings().hasPermission() || player.getBukkitPlayer().hasPermission(kit.getSettings().getPermission()))
				{
					inv.setItem(i, kit.getItemStack());
					i++;
				}
			}
		}
		inv.setItem(inv.getSize()-1, getContent().getItems().getSettings_BackToGameSettings());
		return inv;
    }
	
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Kits(player));
	}
	
	@EventHandler
	public void on(InventoryClickEvent e)
	{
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
							
							if (e.getInventory().getTitle().equalsIgnoreCase(getContent().getNameSettings().getGame_Inventory_Kits()))
							{
								// Every click in this inventory is cancelled, but only the game's
								// creator may change the kit.
								e.setCancelled(true);
								if (player.hasGame() && player.getGame().getCreator() == player)
								{
									for (TeamBattleKit kit : getContent().getKitManager().getList())
									{
										// Matching uses ItemStack equality rather than the display
										// name; the kit is then looked up again by its name before
										// it is set, and the main settings inventory reopens.
										if (kit.getItemStack().equals(e.getCurrentItem()))
										{
											player.getGame().setKit(getContent().getKitManager().getKit(kit.getName()));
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
}
