/*
 * Stores a boolean under one config path, registering the constructor's default so reads fall back
 * to it; set writes and saves the config, and switchValue chains get and set to flip the stored
 * value.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.Setting;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;

public final class SettingBoolean extends Setting<Boolean> {

	public SettingBoolean(final SettingManager settingManager, final String name, final String path,
			final Boolean defaultValue) {
		super(settingManager, //
				name, //
				path, //
				SettingType.BOOLEAN, //
				defaultValue);

		// Registering the default lets getBoolean return it when the path holds no value of its
		// own.
		this.getConfig().addDefault(this.getPath(), this.getDefault());
	}

	@Override
	public Boolean get() {
		try {
			return this.getConfig().getBoolean(this.getPath());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public void set(final Boolean value) {
		Validate.notNull(value);

		this.getConfig().set(this.getPath(), value);
		this.saveConfig();
	}

	public void switchValue() {
		// Reads then writes through set, so each flip also saves the config once.
		this.set(!this.get());
	}
}
