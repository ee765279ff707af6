/*
 * Stores text under one path or under a language prefix per SettingLanguageType; reads translate
 * '&' color codes through ChatColor, while writes store the raw text, so codes are saved with '&'
 * and only converted when read.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.SettingLanguage;
import de.valremex.api.setting.SettingLanguageType;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import org.apache.commons.lang.Validate;
import org.bukkit.ChatColor;

public final class SettingString extends SettingLanguage<String> {

	public SettingString(final SettingManager settingManager, final String name, final String path,
			final boolean hasLanguage, final String defaultString) {
		super(settingManager, //
				name, //
				path, //
				SettingType.STRING, //
				defaultString, //
				hasLanguage);

		if (this.hasLanguage()) {
			final StringBuilder sb = new StringBuilder();
			// The first language gets the default as given and each later one gets one more
			// trailing space, so with three languages "Hi" is registered as "Hi", "Hi " and "Hi
			// ".
			for (final SettingLanguageType lang : SettingLanguageType.values()) {
				this.getConfig().addDefault(lang.getPrePath() + this.getPath(), this.getDefault() + sb.toString());
				sb.append(' ');
			}
		} else {
			this.getConfig().addDefault(this.getPath(), this.getDefault());
		}
	}

	@Override
	public String get() {
		try {
			// Given "&aHello" the result carries the section-sign green color code in place of
			// "&a"; if the lookup or translation throws, the default is returned as given, without
			// color translation.
			return this.hasLanguage() ? //
					ChatColor.translateAlternateColorCodes('&',
							this.getConfig()
									.getString(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath())) //
					: ChatColor.translateAlternateColorCodes('&', this.getConfig().getString(this.getPath()));
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public String get(final SettingLanguageType languageType) {
		Validate.notNull(languageType);

		try {
			return this.hasLanguage() ? //
					ChatColor.translateAlternateColorCodes('&',
							this.getConfig().getString(languageType.getPrePath() + this.getPath())) //
					: ChatColor.translateAlternateColorCodes('&', this.getConfig().getString(this.getPath()));
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return this.getDefault();
	}

	@Override
	public void set(final String string) {
		Validate.notNull(string);

		// Only the default language's entry changes; other languages are written through
		// set(SettingLanguageType, String).
		if (this.hasLanguage()) {
			this.getConfig().set(SettingLanguageType.getDefaultLanguage().getPrePath() + this.getPath(),
					string);
		} else {
			this.getConfig().set(this.getPath(), string);
		}
		this.saveConfig();
	}

	@Override
	public void set(final SettingLanguageType languageType, final String string) {
		Validate.notNull(languageType);
		Validate.notNull(string);

		if (this.hasLanguage()) {
			this.getConfig().set(languageType.getPrePath() + this.getPath(), string);
		} else {
			this.getConfig().set(this.getPath(), string);
		}
		this.saveConfig();
	}
}
