/*
 * Keeps a list of Bukkit locations in the shared config as text, one string per location with the
 * world name, x, y, z, yaw and pitch separated by spaces. The constructor registers the default
 * list in that form, get parses the stored strings back into Location objects, and set writes a
 * new list and saves. toStringList builds both the default entries and the entries set writes, so
 * both are in the field order that get reads.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.SettingList;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.Location;

public final class SettingLocationList extends SettingList<Location> {

	public SettingLocationList(final SettingManager settingManager, final String name, final String path,
			final List<Location> defaultLocationList) {
		super(settingManager, //
				name, //
				path, //
				SettingType.LOCATIONLIST, //
				defaultLocationList);

		// The default is added as strings, not as Location objects, so get parses it the same way
		// as a saved value.
		this.getConfig().addDefault(this.getPath(), this.toStringList(this.getDefault()));
	}

	@Override
	public List<Location> get() {
		try {
			final List<Location> locationList = new ArrayList<>();
			for (final String location : this.getConfig().getStringList(this.getPath())) {
				// For example "world 20.0 65.0 20.0 0.0 0.0" splits into six fields; an entry with
				// fewer fields or a bad number throws and is caught below.
				final String[] args = location.split(" ");
				locationList.add(new Location(Bukkit.getWorld(args[0]), Double.valueOf(args[1]), Double.valueOf(args[2]),
						Double.valueOf(args[3]), Float.valueOf(args[4]), Float.valueOf(args[5])));
			}
			return locationList;
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		// On any failure the whole default list is returned, and the entries parsed before the
		// failure are dropped.
		return this.getDefault();
	}

	@Override
	public void set(final List<Location> locationList) {
		Validate.notNull(locationList);

		this.getConfig().set(this.getPath(), this.toStringList(locationList));
		this.saveConfig();
	}

	/**
	 * @return List<String> : each Location as SettingLocation writes it
	 */
	private List<String> toStringList(final List<Location> locationList) {
		final List<String> stringList = new ArrayList<>();
		for (final Location location : locationList) {
			stringList.add(location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " "
					+ location.getZ() + " " + location.getYaw() + " " + location.getPitch());
		}
		return stringList;
	}
}
