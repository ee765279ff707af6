/*
 * Supplies the icons for a team battle settings menu, each stored as an ItemStack under a
 * Settings.* key whose default is registered in the constructor. Plain getters return the stored
 * icon as it is. The Other.* getters also write a current value into the lore by replacing a
 * lowercase placeholder wrapped in x, such as xteamsizex, in each lore line. Those five getters
 * follow one pattern: fetch the stack, read its meta, return early when there is no lore, and
 * otherwise rebuild the lore and set the meta back onto the stack.
 */
package de.valremex.teambattle.settings;

import de.valremex.api.setting.SettingManager;
import de.valremex.api.tool.ToolItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamBattleItems extends SettingManager {

	public TeamBattleItems(String path, String file) {
		super(path, file);
		addDefaultSettings();
	}
	
	public ItemStack getSettings() {
		return getSettingItemStack("Settings.Item").get();
	}
	
	public ItemStack getSettings_BackToGameSettings() {
		return getSettingItemStack("Settings.BackToGameSettings").get();
	}
	
	public ItemStack getSettings_Leave() {
		return getSettingItemStack("Settings.Leave").get();
	}
	
	public ItemStack getSettings_OtherSettings() {
		return getSettingItemStack("Settings.OtherSettings").get();
	}
	
	public ItemStack getSettings_Normal_Arenas() {
		return getSettingItemStack("Settings.Normal.Arenas").get();
	}
	
	public ItemStack getSettings_Normal_Effects() {
		return getSettingItemStack("Settings.Normal.Effects").get();
	}
	
	public ItemStack getSettings_Normal_InvitePlayers() {
		return getSettingItemStack("Settings.Normal.InvitePlayers").get();
	}
	
	public ItemStack getSettings_Normal_Kits() {
		return getSettingItemStack("Settings.Normal.Kits").get();
	}
	
	/**
	 * For example, maxTeamSize 4 turns "&2Current Teamsize: &4xteamsizex" into "&2Current
	 * Teamsize: &44". Lore lines without the placeholder pass through unchanged.
	 */
	public ItemStack getSettings_Other_TeamSize(int maxTeamSize) {
		ItemStack itemstack = getSettingItemStack("Settings.Other.TeamSize").get();
		ItemMeta itemmeta = itemstack.getItemMeta();
		// With no lore there is nothing to substitute, so the stack is returned without its meta
		// being set again.
		if(!itemmeta.hasLore() || itemmeta.getLore().isEmpty()) return itemstack;
		
		List<String> newLore = new ArrayList<>();
		for(String s : itemmeta.getLore()) {
			// replaceAll reads the placeholder as a regex, but it has no special characters, so it
			// matches literally and every occurrence in the line is replaced.
			newLore.add(s.replaceAll("xteamsizex", "" + maxTeamSize));
		}
		
		// getItemMeta hands out a copy, so the new lore only reaches the stack once the meta is
		// set back on it.
		itemmeta.setLore(newLore);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	/**
	 * The lore shows the enum constant's name, such as CLEAR. A null weatherType fails at
	 * toString, but only when the item has lore.
	 */
	public ItemStack getSettings_Other_WeatherType(WeatherType weatherType) {
		ItemStack itemstack = getSettingItemStack("Settings.Other.WeatherType").get();
		ItemMeta itemmeta = itemstack.getItemMeta();
		if(!itemmeta.hasLore() || itemmeta.getLore().isEmpty()) return itemstack;
		
		List<String> newLore = new ArrayList<>();
		for(String s : itemmeta.getLore()) {
			newLore.add(s.replaceAll("xweathertypex", "" + weatherType.toString()));
		}
		
		itemmeta.setLore(newLore);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	/**
	 * The time is inserted as given, so 6000 shows as 6000. No range is enforced here.
	 */
	public ItemStack getSettings_Other_WorldTime(int worldTime) {
		ItemStack itemstack = getSettingItemStack("Settings.Other.WorldTime").get();
		ItemMeta itemmeta = itemstack.getItemMeta();
		if(!itemmeta.hasLore() || itemmeta.getLore().isEmpty()) return itemstack;
		
		List<String> newLore = new ArrayList<>();
		for(String s : itemmeta.getLore()) {
			newLore.add(s.replaceAll("xworldtimex", "" + worldTime));
		}
		
		itemmeta.setLore(newLore);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	/**
	 * String concatenation prints the double with a decimal part, so 20 shows as 20.0.
	 */
	public ItemStack getSettings_Other_HealthAmount(double healthamount) {
		ItemStack itemstack = getSettingItemStack("Settings.Other.HealthAmount").get();
		ItemMeta itemmeta = itemstack.getItemMeta();
		if(!itemmeta.hasLore() || itemmeta.getLore().isEmpty()) return itemstack;
		
		List<String> newLore = new ArrayList<>();
		for(String s : itemmeta.getLore()) {
			newLore.add(s.replaceAll("xhealthamountx", "" + healthamount));
		}
		
		itemmeta.setLore(newLore);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	/**
	 * A float prints in its shortest decimal form, so 0.2f shows as 0.2.
	 */
	public ItemStack getSettings_Other_WalkSpeed(float walkspeed) {
		ItemStack itemstack = getSettingItemStack("Settings.Other.WalkSpeed").get();
		ItemMeta itemmeta = itemstack.getItemMeta();
		if(!itemmeta.hasLore() || itemmeta.getLore().isEmpty()) return itemstack;
		
		List<String> newLore = new ArrayList<>();
		for(String s : itemmeta.getLore()) {
			newLore.add(s.replaceAll("xwalkspeedx", "" + walkspeed));
		}
		
		itemmeta.setLore(newLore);
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}

	
	@Override
	public void addDefaultSettings() {
		// Each default pairs a material with a display name that uses & color codes. The Other.*
		// defaults also carry the lore templates whose placeholders the getters above replace, so
		// renaming a placeholder here needs the same change in its getter, or the raw placeholder
		// will show in the menu.
		addSetting("Settings.Item", ToolItem.createItemStack(Material.APPLE, "&2GameSettings"));
		addSetting("Settings.BackToGameSettings", ToolItem.createItemStack(Material.ARROW, "&4Back to GameSettings"));
		addSetting("Settings.Leave", ToolItem.createItemStack(Material.BARRIER, "&4Leave"));
		addSetting("Settings.OtherSettings", ToolItem.createItemStack(Material.FEATHER, "&2Other settings"));
		
		addSetting("Settings.Normal.Arenas", ToolItem.createItemStack(Material.PAPER, "&2Arenas"));
		addSetting("Settings.Normal.Effects", ToolItem.createItemStack(Material.BAKED_POTATO, "&2Effects"));
		addSetting("Settings.Normal.InvitePlayers", ToolItem.createItemStack(Material.SKULL_ITEM, "&2InvitePlayers"));
		addSetting("Settings.Normal.Kits", ToolItem.createItemStack(Material.PAPER, "&2Kits"));
		
		addSetting("Settings.Other.HealthAmount", ToolItem.createItemStack(Material.REDSTONE, "&2HealthAmount", Arrays.asList("&2Current HealthAmount: &4xhealthamountx"
				, "&0[&aLeft&0] &2click to add 2.", "&0[&aRight&0] &2click to remove 2.", "&0[&aMiddle&0] &2click to add 10.", "&0[&aShift&0] &2click to reset.")));
		addSetting("Settings.Other.TeamSize", ToolItem.createItemStack(Material.DIAMOND_SWORD, "&2TeamSize", Arrays.asList("&2Current Teamsize: &4xteamsizex"
				, "&0[&aLeft&0] &2click to add.", "&0[&aRight&0] &2click to remove.", "&0[&aShift&0] &2click to remove all.", "&0[&aScroll&0] &2click to add 10.")));
		addSetting("Settings.Other.WalkSpeed", ToolItem.createItemStack(Material.REDSTONE, "&2WalkSpeed", Arrays.asList("&2Current WalkSpeed: &4xwalkspeedx"
				, "&0[&aLeft&0] &2click to add 0.1.", "&0[&aRight&0] &2click to remove 0.1.", "&0[&aShift&0] &2click to reset.")));
		addSetting("Settings.Other.WeatherType", ToolItem.createItemStack(Material.FEATHER, "&2WeatherType", Arrays.asList("&2Current WeatherType: &4xweathertypex"
				, "&0[&aLeft&0] &2click to change CLEAR.", "&0[&aRight&0] &2click to change DOWNFALL.")));
		addSetting("Settings.Other.WorldTime", ToolItem.createItemStack(Material.FEATHER, "&2WorldTime", Arrays.asList("&2Current WorldTime: &4xworldtimex"
				, "&0[&aLeft&0] &2click to add 100.", "&0[&aRight&0] &2click to add 1000.", "&0[&aMiddle&0] &2click to add 5000.", "&0[&aShift&0] &2click to reset.")));
		
		// Runs after every icon default has been added, so it sees all the keys above.
		repair();
	}

}
