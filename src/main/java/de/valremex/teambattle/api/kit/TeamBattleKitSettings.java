/*
 * Holds one kit's settings in a file through SettingManager. These are an enabled flag, a
 * permission, a display name, the icon item, four armour pieces and the inventory as a string
 * list. The constructor registers defaults built from the kit's name, so the kit must already hold
 * its name. setEquipment captures a player's current inventory and armour into the same keys.
 * TeamBattleKit reads these getters to build its icon and to equip players.
 */
package de.valremex.teambattle.api.kit;

import de.valremex.api.setting.SettingManager;
import de.valremex.api.tool.ToolItem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TeamBattleKitSettings extends SettingManager {
	
	private TeamBattleKit kit;
	
	public TeamBattleKitSettings(TeamBattleKit kit, File file) {
		super(file);
		
		// Assigned before addDefaultSettings runs, because that method reads this.kit.getName().
		this.kit = kit;
		
		addDefaultSettings();
		
	}

	public boolean isEnabled() {
		return getSettingBoolean("Kit.Enabled").get();
	}
	
	public boolean hasPermission() {
		return getSettingBoolean("Kit.HasPermission").get();
	}
	
	public String getDisplayName() {
		return getSettingString("Kit.DisplayName").get();
	}
	
	public String getPermission() {
		return getSettingString("Kit.Permission").get();
	}
	
	public ItemStack getItem() {
		return getSettingItemStack("Kit.Item").get();
	}
	
	public void setItem(ItemStack item) {
		getSettingItemStack("Kit.Item").set(item);
	}
	
	public ItemStack getHelmet() {
		return getSettingItemStack("Kit.Helmet").get();
	}
	
	public ItemStack getChestplate() {
		return getSettingItemStack("Kit.Chestplate").get();
	}
	
	public ItemStack getLeggings() {
		return getSettingItemStack("Kit.Leggings").get();
	}
	
	public ItemStack getBoots() {
		return getSettingItemStack("Kit.Boots").get();
	}

	public void setEquipment(Player bukkitPlayer) {
		
		// The whole player inventory is stored as strings first; armour is then stored in its own
		// keys.
		getSettingStringList("Kit.Equipment").set(ToolItem.getItemStackStringList(bukkitPlayer.getInventory()));
		// A missing or AIR helmet is stored as null, which TeamBattleKit.equip treats as "leave
		// this slot unchanged"; the three checks below follow the same rule.
		if(bukkitPlayer.getInventory().getHelmet() != null && bukkitPlayer.getInventory().getHelmet().getType() != Material.AIR)
			getSettingItemStack("Kit.Helmet").set(bukkitPlayer.getInventory().getHelmet());
		else getSettingItemStack("Kit.Helmet").set(null);
		if(bukkitPlayer.getInventory().getChestplate() != null && bukkitPlayer.getInventory().getChestplate().getType() != Material.AIR)
			getSettingItemStack("Kit.Chestplate").set(bukkitPlayer.getInventory().getChestplate());
		else getSettingItemStack("Kit.Chestplate").set(null);
		if(bukkitPlayer.getInventory().getLeggings() != null && bukkitPlayer.getInventory().getLeggings().getType() != Material.AIR)
			getSettingItemStack("Kit.Leggings").set(bukkitPlayer.getInventory().getLeggings());
		else getSettingItemStack("Kit.Leggings").set(null);
		if(bukkitPlayer.getInventory().getBoots() != null && bukkitPlayer.getInventory().getBoots().getType() != Material.AIR)
			getSettingItemStack("Kit.Boots").set(bukkitPlayer.getInventory().getBoots());
		else getSettingItemStack("Kit.Boots").set(null);
		
	}
	
	@Override
	public void addDefaultSettings() {
		
		// A temporary 27-slot inventory with only an iron sword in slot 0 supplies the default
		// equipment list.
		Inventory testInventory = Bukkit.createInventory(null, 27);
		testInventory.setItem(0, ToolItem.createItemStack(Material.IRON_SWORD));
		
		addSetting("Kit.Enabled", true);
		addSetting("Kit.HasPermission", false);
		// Defaults derive from the kit name: a kit "Archer" gets display name "Archer" and iron
		// icon and armour items named with it.
		addSetting("Kit.DisplayName", this.kit.getName());
		addSetting("Kit.Permission", "kit.i.dont.know");
		addSetting("Kit.Item", ToolItem.createItemStack(Material.IRON_SWORD, this.kit.getName()));
		addSetting("Kit.Helmet", ToolItem.createItemStack(Material.IRON_HELMET, this.kit.getName()));
		addSetting("Kit.Chestplate", ToolItem.createItemStack(Material.IRON_CHESTPLATE, this.kit.getName()));
		addSetting("Kit.Leggings", ToolItem.createItemStack(Material.IRON_LEGGINGS, this.kit.getName()));
		addSetting("Kit.Boots", ToolItem.createItemStack(Material.IRON_BOOTS, this.kit.getName()));
		// The default equipment comes from the temporary inventory built above, so a new kit
		// starts with only the iron sword.
		addSetting("Kit.Equipment", ToolItem.getItemStackStringList(testInventory));
		
		repair();
		
	}
	
}
