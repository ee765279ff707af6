/*
 * Shows a three-row menu with one dye item per potion effect type, reflecting the effects stored
 * in the player's game, and edits that map when items are clicked. The map goes from PotionEffect
 * to a Boolean that marks an effect as unlimited. The click handler finds the effect through the
 * item's display name, which the menu builder sets to the effect type's name. It then replaces or
 * removes the map entry and rebuilds the menu by reopening it, so the lore shows the new duration
 * and level.
 */
package de.valremex.teambattle.api.invgamesetting.list.normal;

import de.valremex.api.tool.ToolInventory;
import de.valremex.api.tool.ToolItem;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameSettings_Effects extends TeamBattleInvGameSetting
{
	public GameSettings_Effects(TeamBattle t, ItemStack itemstack)
	{
		super(t, "Effects", 28, itemstack, true, true);
	}
	
	@SuppressWarnings("deprecation")
	public Inventory getGameSettings_Inventory_Effects(TeamBattlePlayer player)
	{
		// Three rows give 27 slots, and the last one is taken by the back item set below, so
		// effect items go into the slots before it.
		Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_Effects(), 3);
		// The slot index advances once for each non-null effect type, whether or not the game has
		// that effect, so each type keeps the same slot.
		int i = 0;
		for (PotionEffectType type : PotionEffectType.values())
		{
			if (type != null)
			{
				boolean hasEffect = false;
				for (PotionEffect pe : player.getGame().getEffects().keySet())
				{
					if (pe.getType() == type)
					{
						hasEffect = true;
						String duration = "";
						// A true value in the effects map marks an unlimited effect, which is
						// shown as UNLIMITED instead of a number of seconds.
						if (player.getGame().getEffects().get(pe))
						{
							duration = "UNLIMITED";
						}
						else
						{
							// Duration is stored in ticks and divided by 20 to give whole seconds,
							// so 210 ticks shows as "10". The amplifier is shown plus one as the
							// level, so amplifier 0 reads as level 1.
							duration = pe.getDuration()/20+"";
						}
						inv.setItem(i, ToolItem.createItemStack(Material.INK_SACK, 1, (short) 0, (byte) 10, type.getName(), getContent().getGameSettings().getSettings_Item_Effects_Lore(duration, pe.getAmplifier()+1)));
					}
				}
				
				if (!hasEffect)
				{
					// Types without an entry get a different dye data value and lore built from
					// "0" and level 0.
					inv.setItem(i, ToolItem.createItemStack(Material.INK_SACK, 1, (short) 0, (byte) 8, type.getName(), getContent().getGameSettings().getSettings_Item_Effects_Lore("0", 0)));
				}
				i++;
			}
		}
		inv.setItem(inv.getSize()-1, getContent().getItems().getSettings_BackToGameSettings());
		return inv;
    }
	
	@SuppressWarnings("deprecation")
	@Override
	public void onInventoryClick(TeamBattlePlayer player)
	{
		player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void on(InventoryClickEvent e)
	{
		if (e.getWhoClicked().getType() == EntityType.PLAYER)
		{
			Player bukkitPlayer = (Player) e.getWhoClicked();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
			// Only clicks in an inventory whose title matches the effects menu name, ignoring
			// case, are handled, and every such click is cancelled so items cannot be taken out.
			if (e.getInventory().getTitle().equalsIgnoreCase(getContent().getNameSettings().getGame_Inventory_Effects()))
			{
				e.setCancelled(true);
				if (e.getCurrentItem() != null)
				{
					if (e.getCurrentItem().getType() != Material.AIR)
					{
						if (e.getCurrentItem().hasItemMeta())
						{
							if (e.getCurrentItem().getItemMeta().hasDisplayName())
							{
								String potionEffectTypeString = e.getCurrentItem().getItemMeta().getDisplayName();
								// The display name was set from type.getName() when the menu was
								// built, so getByName turns it back into the effect type; items
								// whose name is not a type, such as the back item, fall through.
								if (PotionEffectType.getByName(potionEffectTypeString) != null)
								{
									PotionEffectType potionEffectType = PotionEffectType.getByName(potionEffectTypeString);
									boolean hasEffect = false;
									for (PotionEffect pe : player.getGame().getEffects().keySet())
									{
										if (pe.getType() == potionEffectType)
										{
											// Left click adds 20 ticks (one second) to a limited
											// effect, so 40 ticks become 60 and the menu shows 3;
											// unlimited effects are left unchanged.
											if (e.getClick() == ClickType.LEFT)
											{
												if (player.getGame().getEffects().get(pe) == false)
												{
													hasEffect = true;
													PotionEffect newPotionEffect = new PotionEffect(potionEffectType, pe.getDuration()+20, pe.getAmplifier(), false, false);
													// The new PotionEffect with the changed duration is
													// stored as a fresh map key in place of the old one.
													player.getGame().getEffects().remove(pe);
													player.getGame().getEffects().put(newPotionEffect, false);
			
													player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
												}
											}
											else if (e.getClick() == ClickType.MIDDLE)
											{
												if (player.getGame().getEffects().get(pe) == false)
												{
													hasEffect = true;
													// Middle click adds 200 ticks (ten seconds), also
													// only for limited effects.
													PotionEffect newPotionEffect = new PotionEffect(potionEffectType, pe.getDuration()+200, pe.getAmplifier(), false, false);
													player.getGame().getEffects().remove(pe);
													player.getGame().getEffects().put(newPotionEffect, false);
	
													player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
												}
											}
											else if (e.getClick() == ClickType.RIGHT)
											{
												hasEffect = true;
												// Right click raises the amplifier by one and keeps
												// the unlimited flag; an amplifier of 8 steps to 9,
												// shown as level 10, and from 9 on nothing changes.
												if (pe.getAmplifier() <= 8)
												{
													PotionEffect newPotionEffect = new PotionEffect(potionEffectType, pe.getDuration(), pe.getAmplifier()+1, false, false);
													boolean unlimited = player.getGame().getEffects().get(pe);
													player.getGame().getEffects().remove(pe);
													player.getGame().getEffects().put(newPotionEffect, unlimited);
			
													player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
												}
											}
											else if (e.getClick() == ClickType.SHIFT_RIGHT)
											{
												// Shift plus right click drops the effect from the
												// game.
												player.getGame().getEffects().remove(pe);
												player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
											}
											else if (e.getClick() == ClickType.SHIFT_LEFT)
											{
												hasEffect = true;
												// Shift plus left click stores the effect with
												// 100000 ticks and the unlimited flag set to true.
												PotionEffect newPotionEffect = new PotionEffect(potionEffectType, 100000, pe.getAmplifier(), false, false);
												player.getGame().getEffects().remove(pe);
												player.getGame().getEffects().put(newPotionEffect, true);

												player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
											}
											// Leaving right after the first matching effect keeps
											// the loop from going on over a keySet whose map was
											// just changed, which would throw
											// ConcurrentModificationException.
											return;
										}
									}
									if (!hasEffect)
									{
										// With no stored effect of this type, left or right click
										// adds one second at amplifier 0, shift plus left click
										// adds an unlimited one, and middle click adds ten
										// seconds.
										if (e.getClick() == ClickType.LEFT || e.getClick() == ClickType.RIGHT)
										{
											PotionEffect newPotionEffect = new PotionEffect(potionEffectType, 20, 0, false, false);
											player.getGame().getEffects().put(newPotionEffect, false);
											
											player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
										}
										else if (e.getClick() == ClickType.SHIFT_LEFT)
										{
											PotionEffect newPotionEffect = new PotionEffect(potionEffectType, 100000, 0, false, false);
											player.getGame().getEffects().put(newPotionEffect, true);
			
											player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
										}
										else if (e.getClick() == ClickType.MIDDLE)
										{
											PotionEffect newPotionEffect = new PotionEffect(potionEffectType, 200, 0, false, false);
											player.getGame().getEffects().put(newPotionEffect, false);
				
											player.getBukkitPlayer().openInventory(getGameSettings_Inventory_Effects(player));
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
