/*
 * Keeps an item in config as semicolon-separated key=value text, either under one path or under a
 * language prefix per SettingLanguageType. The constructor serialises the default item by hand and
 * registers it as the config default; get reads the text and hands it to ToolItem.getItemStack,
 * while set turns an item into text with ToolItem.getItemStackString and saves. The literal text
 * "null" stands for no item in both directions.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.SettingLanguage;
import de.valremex.api.setting.SettingLanguageType;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;
import de.valremex.api.tool.ToolItem;

import org.apache.commons.lang.Validate;
import org.bukkit.inventory.ItemStack;

public final class SettingItemStack extends SettingLanguage<ItemStack> {
	
	public SettingItemStack(final SettingManager settingManager, final String name, final String path,
			final boolean hasLanguage, final ItemStack defaultItemStack) {
		super(settingManager, //
				name, //
				path, //
				SettingType.ITEMSTACK, //
				defaultItemStack, //
				hasLanguage);
		
		// For a plain stone stack with no meta text this builds
		// "type=STONE;data=0;amount=1;durability=0;displayname=null;lore=null;".
		String itemstackString = "";
		itemstackString = itemstackString + "type=" + this.getDefault().getType().toString() + ";";
		itemstackString = itemstackString + "data=" + this.getDefault().getData().getData() + ";";
		itemstackString = itemstackString + "amount=" + this.getDefault().getAmount() + ";";
		itemstackString = itemstackString + "durability=" + this.getDefault().getDurability() + ";";
		
		if (this.getDefault().getItemMeta().hasDisplayName()) {
			itemstackString = itemstackString + "displayname=" + this.getDefault().getItemMeta().getDisplayName()
			+ ";";
		} else {
			itemstackString = itemstackString + "displayname=" + "null" + ";";
		}
		
		if (this.getDefault().getItemMeta().hasLore()) {
			// Each lore line becomes its own entry, so two lines give "lore=a;lore=b;".
			for (final String lore : this.getDefault().getItemMeta().getLore()) {
				itemstackString = itemstackString + "lore=" + lore + ";";
			}
		} else {
			itemstackString = itemstackString + "lore=" + "null" + ";";
		}
		
		if (this.hasLanguage()) {
			final StringBuilder sb = new StringBuilder();
			// Each language gets the same text with one more trailing space than the one before:
			// the first adds none, the second one space, and so on.
			for (final SettingLanguageType lang : SettingLanguageType.values()) {
				this.getConfig().addDefault(lang.getPrePath() + this.getPath(),
						itemstackString + sb.toString());
				sb.append(' ');
			}
		} else {
			this.getConfig().addDefault(this.getPath(), itemstackString);
		}
	}
	
	@Override
	public ItemStack get() {
		try {
			String text;
			// The no-argument read always uses the default language when languages are enabled.
			if (this.hasLanguage()) {
				text = this.getConfig()
						.getString(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath());
			} else {
				text = this.getConfig().getString(this.getPath());
			}
			// Compared ignoring case, so "NULL" also yields a null item; a missing value leaves
			// text null and the call throws, which lands in the catch and returns the default.
			if (text.equalsIgnoreCase("null")) {
				return null;
			} else {
				return ToolItem.getItemStack(text);
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}
	
	@Override
	public ItemStack get(final SettingLanguageType languageType) {
		Validate.notNull(languageType);
		
		try {
			String text;
			if (this.hasLanguage()) {
				text = this.getConfig().getString(languageType.getPrePath() + this.getPath());
			} else {
				text = this.getConfig().getString(this.getPath());
			}
			if (text.equalsIgnoreCase("null")) {
				return null;
			} else {
				return ToolItem.getItemStack(text);
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}
	
	@Override
	public void set(final ItemStack itemstack) {
		// A null item is stored as the text "null" rather than removing the path, so the
		// registered default does not take over on the next read.
		if (itemstack == null) {
			if (this.hasLanguage()) {
				this.getConfig().set(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath(),
						"null");
			} else {
				this.getConfig().set(this.getPath(), "null");
			}
		} else {
			if (this.hasLanguage()) {
				this.getConfig().set(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath(),
						ToolItem.getItemStackString(itemstack));
			} else {
				this.getConfig().set(this.getPath(), ToolItem.getItemStackString(itemstack));
			}
		}
		this.saveConfig();
	}
	
	@Override
	public void set(final SettingLanguageType languageType, final ItemStack itemstack) {
		Validate.notNull(languageType);
		
		// Without languages the languageType argument is only validated and the single path is
		// written.
		if (itemstack == null) {
			if (this.hasLanguage()) {
				this.getConfig().set(languageType.getPrePath() + this.getPath(),
						"null");
			} else {
				this.getConfig().set(this.getPath(), "null");
			}
		} else {
			if (this.hasLanguage()) {
				this.getConfig().set(languageType.getPrePath() + this.getPath(),
						ToolItem.getItemStackString(itemstack));
			} else {
				this.getConfig().set(this.getPath(), ToolItem.getItemStackString(itemstack));
			}
		}
		this.saveConfig();
	}
}
