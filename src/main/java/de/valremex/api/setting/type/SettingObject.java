/*
 * Stores an arbitrary value under one path or under a language prefix per SettingLanguageType,
 * passing it to the config as is; get returns whatever the config holds there without conversion,
 * and set writes and saves.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.SettingLanguage;
import de.valremex.api.setting.SettingLanguageType;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;

public final class SettingObject extends SettingLanguage<Object> {

	public SettingObject(final SettingManager settingManager, final String name, final String path,
			final boolean hasLanguage, final Object defaultObject) {
		super(settingManager, //
				name, //
				path, //
				SettingType.OBJECT, //
				defaultObject, //
				hasLanguage);

		if (this.hasLanguage()) {
			final StringBuilder sb = new StringBuilder();
			// String defaults get one more trailing space per language, as in the other language
			// settings; any other default is registered unchanged for every language.
			for (final SettingLanguageType lang : SettingLanguageType.values()) {
				this.getConfig().addDefault(lang.getPrePath() + this.getPath(),
						this.getDefault() instanceof String ? this.getDefault() + sb.toString() : this.getDefault());
				sb.append(' ');
			}
		} else {
			this.getConfig().addDefault(this.getPath(), this.getDefault());
		}
	}

	@Override
	public Object get() {
		try {
			// Reads the default language's entry; get(SettingLanguageType) picks another.
			if (this.hasLanguage()) {
				return this.getConfig()
						.get(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath());
			} else {
				return this.getConfig().get(this.getPath());
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public Object get(final SettingLanguageType languageType) {
		// languageType is not validated here; a null one throws when getPrePath is called inside
		// the try, so the default is returned.
		try {
			if (this.hasLanguage()) {
				return this.getConfig().get(languageType.getPrePath() + this.getPath());
			} else {
				return this.getConfig().get(this.getPath());
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public void set(final Object object) {
		Validate.notNull(object);

		// The one-argument set only changes the default language's entry; other languages keep
		// their values.
		if (this.hasLanguage()) {
			this.getConfig().set(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath(),
					object);
		} else {
			this.getConfig().set(this.getPath(), object);
		}
		this.saveConfig();
	}

	@Override
	public void set(final SettingLanguageType languageType, final Object object) {
		Validate.notNull(languageType);
		Validate.notNull(object);

		if (this.hasLanguage()) {
			this.getConfig().set(languageType.getPrePath() + this.getPath(), object);
		} else {
			this.getConfig().set(this.getPath(), object);
		}
		this.saveConfig();
	}
}
