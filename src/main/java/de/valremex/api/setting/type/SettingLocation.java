/*
 * Stores a location as one space-separated text "world x y z yaw pitch"; the constructor and set
 * build that text the same way, and get splits it back into six fields.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.Setting;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.Location;

public final class SettingLocation extends Setting<Location> {

	public SettingLocation(final SettingManager settingManager, final String name, final String path,
			final Location defaultLocation) {
		super(settingManager, //
				name, //
				path, //
				SettingType.LOCATION, //
				defaultLocation);

		// For a default in world "world" at 10.5, 64, -3 with yaw 90 and pitch 0, the registered
		// text is "world 10.5 64.0 -3.0 90.0 0.0".
		final StringBuilder locationString = new StringBuilder();
		locationString.append(this.getDefault().getWorld().getName() + " ");
		locationString.append(this.getDefault().getX() + " ");
		locationString.append(this.getDefault().getY() + " ");
		locationString.append(this.getDefault().getZ() + " ");
		locationString.append(this.getDefault().getYaw() + " ");
		locationString.append(this.getDefault().getPitch());

		this.getConfig().addDefault(this.getPath(), locationString.toString());
	}

	@Override
	public Location get() {
		final String[] args = this.getConfig().getString(this.getPath()).split(" ");

		try {
			// Bukkit.getWorld gives null for a world name that is not loaded, so the returned
			// Location then has no world; a short or non-numeric text throws here and falls back
			// to the default.
			return new Location(Bukkit.getWorld(args[0]), Double.valueOf(args[1]), Double.valueOf(args[2]),
					Double.valueOf(args[3]), Float.valueOf(args[4]), Float.valueOf(args[5]));
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public void set(final Location location) {
		Validate.notNull(location);

		final StringBuilder locationString = new StringBuilder();
		locationString.append(location.getWorld().getName() + " ");
		locationString.append(location.getX() + " ");
		locationString.append(location.getY() + " ");
		locationString.append(location.getZ() + " ");
		locationString.append(location.getYaw() + " ");
		locationString.append(location.getPitch());

		this.getConfig().set(this.getPath(), locationString.toString());
		this.saveConfig();
	}
}
