package de.valremex.api.tool;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ToolItem {
	
	/**
	 * @return ItemStack of one material
	 */
	public static ItemStack createItemStack(Material material) {
		return new ItemStack(material);
	}
	
	/**
	 * @return ItemStack with a displayname ('&' colours)
	 */
	public static ItemStack createItemStack(Material material, String displayName) {
		return createItemStack(material, displayName, null);
	}
	
	/**
	 * @return ItemStack with a displayname and lore ('&' colours)
	 */
	public static ItemStack createItemStack(Material material, String displayName, List<String> lore) {
		return createItemStack(material, 1, (short) 0, (byte) 0, displayName, lore);
	}
	
	/**
	 * @return ItemStack with amount, durability, data and displayname ('&' colours)
	 */
	public static ItemStack createItemStack(Material material, int amount, short durability, byte data, String displayName) {
		return createItemStack(material, amount, durability, data, displayName, null);
	}
	
	/**
	 * @return ItemStack with amount, durability, data, displayname and lore ('&' colours)
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack createItemStack(Material material, int amount, short durability, byte data, String displayName, List<String> lore) {
		ItemStack itemstack = new ItemStack(material, amount, durability, data);
		ItemMeta itemmeta = itemstack.getItemMeta();
		itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
		
		if (lore != null) {
			List<String> coloredLore = new ArrayList<>();
			for (String line : lore) coloredLore.add(ChatColor.translateAlternateColorCodes('&', line));
			itemmeta.setLore(coloredLore);
		}
		
		itemstack.setItemMeta(itemmeta);
		return itemstack;
	}
	
	/**
	 * @return String like "type=…;data=…;amount=…;durability=…;displayname=…;lore=…;"
	 */
	@SuppressWarnings("deprecation")
	public static String getItemStackString(ItemStack itemstack) {
		ItemMeta itemmeta = itemstack.getItemMeta();
		StringBuilder sb = new StringBuilder();
		sb.append("type=" + itemstack.getType().toString() + ";");
		sb.append("data=" + itemstack.getData().getData() + ";");
		sb.append("amount=" + itemstack.getAmount() + ";");
		sb.append("durability=" + itemstack.getDurability() + ";");
		sb.append("displayname=" + (itemmeta.hasDisplayName() ? itemmeta.getDisplayName() : "null") + ";");
		
		if (itemmeta.hasLore()) {
			for (String lore : itemmeta.getLore()) sb.append("lore=" + lore + ";");
		} else {
			sb.append("lore=null;");
		}
		return sb.toString();
	}
	
	/**
	 * @param text : String from getItemStackString, keys it does not know are passed over
	 * @return ItemStack
	 */
	public static ItemStack getItemStack(String text) {
		Material type = Material.AIR;
		int amount = 1;
		short durability = 0;
		String displayName = null;
		List<String> lore = new ArrayList<>();
		
		for (String part : text.split(";")) {
			String[] keyValue = part.split("=", 2);
			if (keyValue.length < 2) continue;
			
			if (keyValue[0].equals("type")) type = Material.valueOf(keyValue[1]);
			else if (keyValue[0].equals("amount")) amount = Integer.valueOf(keyValue[1]);
			else if (keyValue[0].equals("durability")) durability = Short.valueOf(keyValue[1]);
			else if (keyValue[0].equals("displayname") && !keyValue[1].equals("null")) displayName = ChatColor.translateAlternateColorCodes('&', keyValue[1]);
			else if (keyValue[0].equals("lore") && !keyValue[1].equals("null")) lore.add(ChatColor.translateAlternateColorCodes('&', keyValue[1]));
		}
		
		ItemStack itemstack = new ItemStack(type, amount, durability);
		if (displayName != null || !lore.isEmpty()) {
			ItemMeta itemmeta = itemstack.getItemMeta();
			itemmeta.setDisplayName(displayName);
			if (!lore.isEmpty()) itemmeta.setLore(lore);
			itemstack.setItemMeta(itemmeta);
		}
		return itemstack;
	}
	
	/**
	 * @return List<String> : "slot=N;" and the ItemStack String for each non-empty slot
	 */
	public static List<String> getItemStackStringList(Inventory inventory) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null && inventory.getItem(i).getType() != Material.AIR) {
				list.add("slot=" + i + ";" + getItemStackString(inventory.getItem(i)));
			}
		}
		return list;
	}
	
	/**
	 * Put the ItemStacks of the List into their slots, those without a slot into the next free slot
	 * 
	 * @param player : Player to fill
	 * @param list : List<String> from getItemStackStringList
	 */
	public static void setPlayerInventoryContents(Player player, List<String> list) {
		for (String text : list) {
			String slot = ToolString.getValue(text, "=", "slot");
			if (slot == null) player.getInventory().addItem(getItemStack(text));
			else player.getInventory().setItem(Integer.valueOf(slot), getItemStack(text));
		}
	}
	
}
