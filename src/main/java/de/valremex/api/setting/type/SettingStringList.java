/*
 * Stores a list of strings in the config, either once or once per language. With language on, each
 * SettingLanguageType has its own key, its pre-path followed by the setting path. Without it,
 * every language maps to the same key and the language argument is only checked for null. get
 * translates '&' colour codes when reading, while set stores the list as given, so the saved text
 * keeps its '&' form. The one-argument get and set forward to the default language.
 */
package de.valremex.api.setting.type;

import de.valremex.api.setting.SettingLanguageType;
import de.valremex.api.setting.SettingListLanguage;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.SettingType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.bukkit.ChatColor;

public final class SettingStringList extends SettingListLanguage<String> {

	public SettingStringList(final SettingManager settingManager, final String name, final String path,
			final boolean hasLanguage, final List<String> defaultStringList) {
		super(settingManager, //
				name, //
				path, //
				SettingType.STRINGLIST, //
				defaultStringList, //
				hasLanguage);

		if (this.hasLanguage()) {
			// Every language key gets the same default list, so each language reads back that
			// default until it is set on its own.
			for (final SettingLanguageType lang : SettingLanguageType.values()) {
				this.getConfig().addDefault(lang.getPrePath() + this.getPath(), this.getDefault());
			}
		} else {
			this.getConfig().addDefault(this.getPath(), this.getDefault());
		}
	}

	@Override
	public List<String> get() {
		return this.get(SettingLanguageType.getDefaultLanguage());
	}

	@Override
	public List<String> get(final SettingLanguageType languageType) {
		Validate.notNull(languageType);

		try {
			final List<String> stringList = new ArrayList<>();
			for (final String string : this.getConfig().getStringList(this.getFullPath(languageType))) {
				// Each '&' followed by a colour code is turned into Bukkit's colour form, so an
				// entry "&aHello" is returned coloured.
				stringList.add(ChatColor.translateAlternateColorCodes('&', string));
			}
			return stringList;
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		// The fallback is the default list without colour translation, unlike the normal path
		// above.
		return this.getDefault();
	}

	@Override
	public void set(final List<String> stringList) {
		this.set(SettingLanguageType.getDefaultLanguage(), stringList);
	}

	@Override
	public void set(final SettingLanguageType languageType, final List<String> stringList) {
		Validate.notNull(languageType);
		Validate.notNull(stringList);

		this.getConfig().set(this.getFullPath(languageType), stringList);
		this.saveConfig();
	}

	/**
	 * @return path in config for the SettingLanguageType
	 */
	private String getFullPath(final SettingLanguageType languageType) {
		// Without language, any languageType gives the plain path, so setting one language
		// overwrites the single shared list.
		return this.hasLanguage() ? languageType.getPrePath() + this.getPath() : this.getPath();
	}
}
