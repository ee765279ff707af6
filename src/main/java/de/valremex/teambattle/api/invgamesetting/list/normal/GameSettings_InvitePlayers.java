/*
 * Builds a menu of player heads for online players who can be invited to the viewing player's
 * game, and sends an invite when the game's creator clicks a head. Only players outside the
 * viewer's game who are not yet on its invited list are shown. The click handler finds the target
 * by the head's display name, which is set to the player's name. After each invite it reopens the
 * rebuilt menu, so the invited player's head disappears from it.
 */
package de.valremex.teambattle.api.invgamesetting.list.normal;

import de.valremex.api.tool.ToolInventory;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class GameSettings_InvitePlayers extends TeamBattleInvGameSetting
{
	public GameSettings_InvitePlayers(TeamBattle t, ItemStack itemstack)
	{
		super(t, "InvitePlayers", 16, itemstack, true, true);
	}
	
	@SuppressWarnings("deprecation")
	public Inventory getGameSettings_Inventory_InvitePlayers(TeamBattlePlayer player)
	{
		// Rows are sized for the online players plus one slot for the back item: with 9 online, 10
		// slots are needed, which gives 2 rows. The limit is 6 rows.
		int size = 1;
		if (Bukkit.getOnlinePlayers().size()+1 > 9)
		{
			size = 2;
		}
		if (Bukkit.getOnlinePlayers().size()+1 > 18)
		{
			size = 3;
		}
		if (Bukkit.getOnlinePlayers().size()+1 > 27)
		{
			size = 4;
		}
		if (Bukkit.getOnlinePlayers().size()+1 > 36)
		{
			size = 5;
		}
		if (Bukkit.getOnlinePlayers().size()+1 > 45)
		{
			size = 6;
		}
		
		Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_InvitePlayers(), size);
		int i = 0;
		for (Player bukkitOnlinePlayer : Bukkit.getOnlinePlayers())
		{
			// Filling stops before the last slot, which is kept for the back item, so with more
			// than 53 online players some are not listed.
			if (i == inv.getSize()-1) break;
			if (bukkitOnlinePlayer != player.getBukkitPlayer())
			{
			    TeamBattlePlayer target = getContent().getPlayerManager().getPlayer(bukkitOnlinePlayer);
			    // Players in the same game as the viewer, and players already invited to it, are
			    // skipped without using up a slot.
			    if (player.getGame() != target.getGame() && !player.getGame().getInvitedList().contains(target))
			    {
    		        ItemStack itemstack = new ItemStack(Material.SKULL_ITEM, 1, (short) 0, (byte) 3);
    		        SkullMeta skullMeta = (SkullMeta) itemstack.getItemMeta();
    		        skullMeta.setOwner(target.getBukkitPlayer().getName());
    		        // The display name carries the player's name, which the click handler passes
    		        // to Bukkit.getPlayer to find the target.
    		        skullMeta.setDisplayName(target.getBukkitPlayer().getName());
    		        itemstack.setItemMeta(skullMeta);
    		        inv.setItem(i, itemstack);
    		        i++;
			    }
			}
	    }
		inv.setItem(inv.getSize()-1, getContent().getItems().getSettings_BackToGameSettings());
		return inv;
    }
	
	@SuppressWarnings("deprecation")
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getGameSettings_Inventory_InvitePlayers(player));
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
							String itemStackDisplayName = e.getCurrentItem().getItemMeta().getDisplayName();
							// The title check runs after the cast and the player lookup, so those
							// run on every named-item click by a player in any inventory.
							if (e.getInventory().getTitle().equalsIgnoreCase(getContent().getNameSettings().getGame_Inventory_InvitePlayers()))
							{
								e.setCancelled(true);
								// Only the creator of the viewer's game may invite players, and
								// only while the game is not full; other clicks are cancelled and
								// do nothing.
								if (player.hasGame() && player.getGame().getCreator() == player)
								{
									if (player.getGame().isFull() == false)
									{
										if (Bukkit.getPlayer(itemStackDisplayName) != null)
										{
										    Player bukkitTarget = Bukkit.getPlayer(itemStackDisplayName);
										    TeamBattlePlayer target = getContent().getPlayerManager().getPlayer(bukkitTarget);
										    // Checking the invited list here stops a second invite
										    // if the same head is clicked again before the menu is
										    // rebuilt.
										    if (!player.getGame().getInvitedList().contains(target))
										    {
										        player.getGame().invitePlayer(target);
										        // Reopening rebuilds the list, and the invited
										        // player is now filtered out of it.
										        player.getBukkitPlayer().openInventory(getGameSettings_Inventory_InvitePlayers(player));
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
}
