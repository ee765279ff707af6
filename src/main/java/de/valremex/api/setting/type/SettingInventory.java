/*
 * Stores a Bukkit inventory in the setting's config as a size, a title and a list of strings, one
 * per non-air slot, each "slot=<index>;" followed by the item string from ToolItem. The
 * constructor registers these keys as defaults from the given inventory, set() overwrites them and
 * saves, and get() builds a new inventory from them each call, falling back to the default if
 * anything throws.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.Setting;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;
import de.valremex.api.tool.ToolItem;
import de.valremex.api.tool.ToolString;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SettingInventory extends Setting<Inventory> {

	public SettingInventory(final SettingManager settingManager, final String name, final String path,
			final Inventory defaultObject) {
		super(settingManager, //
				name, //
				path, //
				SettingType.INVENTORY, //
				defaultObject);

		this.getConfig().addDefault(this.getPath() + ".Size", defaultObject.getSize());
		this.getConfig().addDefault(this.getPath() + ".Title", defaultObject.getTitle());

		final List<String> contentList = new ArrayList<>();
		// Null and AIR slots are skipped, so an empty inventory yields an empty Contents list and
		// get() returns a blank inventory of the stored size.
		for (int i = 0; i < defaultObject.getSize(); i++) {
			if ((defaultObject.getItem(i) != null) && (defaultObject.getItem(i).getType() != Material.AIR)) {
				contentList.add("slot=" + i + ";" + ToolItem.getItemStackString(defaultObject.getItem(i)));
			}
		}
		this.getConfig().addDefault(this.getPath() + ".Contents", contentList);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Inventory get() {
		try {
			final Inventory inventory = Bukkit.createInventory(null,
					this.getConfig().getInt(this.getPath() + ".Size"),
					this.getConfig().getString(this.getPath() + ".Title"));

			final List<String> contentStringList = this.getConfig().getStringList(this.getPath() + ".Contents");
			for (String s : contentStringList) {
				// 1602 marks an entry without a slot; such items are added to the next free slot
				int slot = 1602;
				// If an entry holds several slot parts, the last one wins.
				for (final String part : s.split(";")) {
					if (part.startsWith("slot")) {
						// A non-numeric value throws NumberFormatException, which the outer catch
						// turns into the default inventory.
						slot = Integer.valueOf(ToolString.getValue(part, "=", "slot"));
					}
				}
				s = s.replaceAll("slot=" + ToolString.getValue(s, "=", "slot") + ",", "");
				final ItemStack itemStack = ToolItem.getItemStack(s);

				if (slot == 1602) {
					// addItem places the stack into the first slot that can take it.
					inventory.addItem(itemStack);
				} else {
					// An index outside the inventory size throws, and the whole result falls back
					// to the default.
					inventory.setItem(slot, itemStack);
				}
			}
			return inventory;
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		// Reached only after an exception, so a partly filled inventory is discarded.
		return this.getDefault();
	}

	@Override
	public void set(final Inventory inventory) {
		Validate.notNull(inventory);

		this.getConfig().set(this.getPath() + ".Size", inventory.getSize());
		this.getConfig().set(this.getPath() + ".Title", inventory.getTitle());

		final List<String> contentList = new ArrayList<>();
		for (int i = 0; i < inventory.getSize(); i++) {
			if ((inventory.getItem(i) != null) && (inventory.getItem(i).getType() != Material.AIR)) {
				contentList.add("slot=" + i + ";" + ToolItem.getItemStackString(inventory.getItem(i)));
			}
		}
		this.getConfig().set(this.getPath() + ".Contents", contentList);
		// Written immediately, unlike the constructor's defaults, which only fill paths that are
		// unset.
		this.saveConfig();
	}
}
