/*
 * Stores a double under one config path with a registered default; set writes and saves, and add,
 * remove, multiply and divide each read the current value, apply one operation and store the
 * result through set, so every call saves once.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.Setting;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;

public final class SettingDouble extends Setting<Double> {

	public SettingDouble(final SettingManager settingManager, final String name, final String path,
			final Double defaultDouble) {
		super(settingManager, //
				name, //
				path, //
				SettingType.DOUBLE, //
				defaultDouble);

		this.getConfig().addDefault(this.getPath(), this.getDefault());
	}

	@Override
	public Double get() {
		try {
			return this.getConfig().getDouble(this.getPath());
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public void set(final Double value) {
		Validate.notNull(value);

		this.getConfig().set(this.getPath(), value);
		this.saveConfig();
	}

	public void add(final Double value) {
		Validate.notNull(value);

		this.set(this.get() + value);
	}

	public void remove(final Double value) {
		Validate.notNull(value);

		this.set(this.get() - value);
	}

	public void multiply(final Double value) {
		Validate.notNull(value);

		this.set(this.get() * value);
	}

	public void divide(final Double value) {
		Validate.notNull(value);

		// Division by zero follows double arithmetic: a positive value over 0.0 stores Infinity,
		// and 0.0 over 0.0 stores NaN.
		this.set(this.get() / value);
	}
}
