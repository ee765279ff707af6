/*
 * Base class for an item that a player in a game can click or use, carrying an inventory slot, an
 * item stack and empty hook methods for subclasses to override. The listener matches the clicked
 * or held item against getItemStack(player), then calls a general hook followed by the one for the
 * specific click or action. The two Boolean flags are only stored and returned here.
 */
package de.valremex.teambattle.api.invgamesetting;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public abstract class TeamBattleInvGameSetting extends Content<TeamBattle> implements Listener{

	private String name;
	private int slot;
	private ItemStack itemstack;
	private boolean hasListener;
	private boolean normal;
	
	/**
	 * The shorter constructors default the slot to 0, the item to null and both flags to false. A
	 * null item makes hasItemStack false, so the listener never matches such a setting unless
	 * getItemStack is overridden.
	 */
	public TeamBattleInvGameSetting(TeamBattle teamBattle, String name) {
		super(teamBattle);
		
		this.name = name;
		this.slot = 0;
		this.itemstack = null;
		this.hasListener = false;
		this.normal = false;
	}
	
	public TeamBattleInvGameSetting(TeamBattle teamBattle, String name, ItemStack itemstack) {
		super(teamBattle);
		
		this.name = name;
		this.slot = 0;
		this.itemstack = itemstack;
		this.hasListener = false;
		this.normal = false;
	}

	public TeamBattleInvGameSetting(TeamBattle teamBattle, String name, int slot, ItemStack itemstack) {
		super(teamBattle);
		
		this.name = name;
		this.slot = slot;
		this.itemstack = itemstack;
		this.hasListener = false;
		this.normal = false;
	}
	
	public TeamBattleInvGameSetting(TeamBattle teamBattle, String name, int slot, ItemStack itemstack, boolean hasListener, boolean normal) {
		super(teamBattle);
		
		this.name = name;
		this.slot = slot;
		this.itemstack = itemstack;
		this.hasListener = hasListener;
		this.normal = normal;
	}
	
	public String getName(){
		return this.name;
	}
	
	public int getInventorySlot(){
		return this.slot;
	}
	
	/**
	 * The player argument is ignored here. hasItemStack and the listener both go through this
	 * method, so an override can give each player a different item.
	 */
	public ItemStack getItemStack(TeamBattlePlayer player){
		return this.itemstack;
	}
	
	public boolean hasItemStack(TeamBattlePlayer player){
		if(getItemStack(player) != null){
			// An AIR stack counts as no item, just as null does.
			if(!(getItemStack(player).getType() == Material.AIR)){
				return true;
			} 
		} 
		return false;
	}
	
	public boolean hasListener(){
		return this.hasListener;
	}
	
	public boolean isNormal(){
		return this.normal;
	}
	
	/**
	 * Every hook does nothing by default. onInteract and onInventoryClick run before the specific
	 * interact or click hook.
	 */
	public void onInteract(TeamBattlePlayer player){}
	
	public void onInteractLeftClickBlock(TeamBattlePlayer player){}
	
	public void onInteractRightClickBlock(TeamBattlePlayer player){}
	
	public void onInteractLeftClickAir(TeamBattlePlayer player){}
	
	public void onInteractRightClickAir(TeamBattlePlayer player){}
	
	public void onInventoryClick(TeamBattlePlayer player){}
	
	public void onInventoryLeftClick(TeamBattlePlayer player){}
	
	public void onInventoryRightClick(TeamBattlePlayer player){}
	
	public void onInventoryMiddleClick(TeamBattlePlayer player){}
	
	public void onInventoryDoubleClick(TeamBattlePlayer player){}
	
	public void onInventoryShiftLeftClick(TeamBattlePlayer player){}
	
	public void onInventoryShiftRightClick(TeamBattlePlayer player){}
	
}
