/*
 * Routes inventory clicks and interactions of players who are in a game to the matching inventory
 * game setting. For each event it scans the setting manager's list in order and takes the first
 * setting whose item equals the clicked or held item. It then cancels the event and calls that
 * setting's general hook, followed by the hook for the specific click type or action.
 */
package de.valremex.teambattle.api.invgamesetting;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class TeamBattleInvGameSettingListener extends Content<TeamBattle> implements Listener {

	public TeamBattleInvGameSettingListener(TeamBattle instance) {
		super(instance);
	}

	@EventHandler
	public void on(InventoryClickEvent e){
		
		// Only player clicks on an actual item are handled. Clicks on empty slots and players
		// without a game pass through untouched.
		if(e.getWhoClicked().getType() == EntityType.PLAYER){
			if(e.getCurrentItem() != null){
				final Player bukkitPlayer = (Player) e.getWhoClicked();
				final TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
				if(player.hasGame()){
					for(TeamBattleInvGameSetting invGameSetting : getContent().getInvGameSettingManager().getList()){
						// hasItemStack is checked first, so a setting without an item is skipped
						// before equals could be called on a null stack.
						if((invGameSetting.hasItemStack(player)) && invGameSetting.getItemStack(player).equals(e.getCurrentItem())){
							e.setCancelled(true);
							invGameSetting.onInventoryClick(player);
							
							// Click types other than the six listed, such as number-key or drop
							// clicks, get only onInventoryClick.
							if(e.getClick() == ClickType.LEFT){
								invGameSetting.onInventoryLeftClick(player);
							} else
							if(e.getClick() == ClickType.RIGHT){
								invGameSetting.onInventoryRightClick(player);
							} else
							if(e.getClick() == ClickType.MIDDLE){
								invGameSetting.onInventoryMiddleClick(player);
							} else 
							if(e.getClick() == ClickType.SHIFT_LEFT){
								invGameSetting.onInventoryShiftLeftClick(player);
							} else
							if(e.getClick() == ClickType.SHIFT_RIGHT){
								invGameSetting.onInventoryShiftRightClick(player);
							} else
							if(e.getClick() == ClickType.DOUBLE_CLICK){
								invGameSetting.onInventoryDoubleClick(player);
							}
							
							// Stops at the first match, so if two settings use equal items, only
							// the earlier one in the list receives the click.
							break;
						}
					}
				}
			}
		}
		
	}
	
	@EventHandler
	public void on(PlayerInteractEvent e){
		
		if(e.getPlayer().getItemInHand() != null){
			
			Player bukkitPlayer = e.getPlayer();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
			if(player.hasGame()){
				for(TeamBattleInvGameSetting invGameSetting : getContent().getInvGameSettingManager().getList()){
					if((invGameSetting.hasItemStack(player)) && invGameSetting.getItemStack(player).equals(e.getPlayer().getItemInHand())){
						e.setCancelled(true);
						invGameSetting.onInteract(player);
						
						// PHYSICAL and any other action fall through this chain and get only
						// onInteract, and the event stays cancelled either way.
						if(e.getAction() == Action.LEFT_CLICK_AIR){
							invGameSetting.onInteractLeftClickAir(player);
						} else
						if(e.getAction() == Action.LEFT_CLICK_BLOCK){
							invGameSetting.onInteractLeftClickBlock(player);
						} else
						if(e.getAction() == Action.RIGHT_CLICK_AIR){
							invGameSetting.onInteractRightClickAir(player);
						} else
						if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
							invGameSetting.onInteractRightClickBlock(player);
						}
						
						break;
					}
				}
			}
			
		}
		
	}
	
}
