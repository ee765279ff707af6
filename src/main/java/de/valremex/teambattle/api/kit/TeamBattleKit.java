/*
 * A named kit whose configuration lives in its own YAML file, read and written through
 * TeamBattleKitSettings. The kit builds its menu icon from the stored item and display name. equip
 * copies the stored armour and inventory contents onto a player.
 */
package de.valremex.teambattle.api.kit;

import de.valremex.api.Content;
import de.valremex.api.tool.ToolItem;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamBattleKit extends Content<TeamBattle> {
	
	private String name;
	
	private TeamBattleKitSettings settings;
	
	public TeamBattleKit(TeamBattle content, String name) {
		super(content);
		
		this.name = name;
		
		// The name must be assigned first because the settings constructor builds defaults from
		// kit.getName(); a kit "Archer" maps to plugins/<plugin name>/Kits/Archer.yml.
		this.settings = new TeamBattleKitSettings(this, new File("plugins/"+getContent().getPlugin().getName()+"/Kits/", this.name+".yml"));
		
		if(getContent().getSettings().isDebug()) {
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Kit created. Kit name: '"+this.name+"'.");
		}
		
	}

	public String getName() {
		return name;
	}
	
	public ItemStack getItemStack() {
		// The configured display name replaces whatever name the stored item carries.
		ItemStack item = getSettings().getItem();
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(this.settings.getDisplayName());
		item.setItemMeta(meta);
		return item;
	}
	
	public TeamBattleKitSettings getSettings() {
		return settings;
	}
	
	public void equip(TeamBattlePlayer tbPlayer) {
		
		// An armour slot is set only when one is stored; setEquipment stores null for empty slots,
		// so the player's current piece in that slot stays.
		if(this.settings.getHelmet() != null)
			tbPlayer.getBukkitPlayer().getInventory().setHelmet(this.settings.getHelmet());
		if(this.settings.getChestplate() != null)
			tbPlayer.getBukkitPlayer().getInventory().setChestplate(this.settings.getChestplate());
		if(this.settings.getLeggings() != null)
			tbPlayer.getBukkitPlayer().getInventory().setLeggings(this.settings.getLeggings());
		if(this.settings.getBoots() != null)
			tbPlayer.getBukkitPlayer().getInventory().setBoots(this.settings.getBoots());
		
		// Inventory contents come from the string list that setEquipment fills from a player's
		// inventory.
		ToolItem.setPlayerInventoryContents(tbPlayer.getBukkitPlayer(), this.settings.getSettingStringList("Kit.Equipment").get());
		
	}
	
}
