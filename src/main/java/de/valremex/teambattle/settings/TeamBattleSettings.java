/*
 * Holds one Debug flag from a settings file; the constructor registers false as its default before
 * isDebug can read it.
 */
package de.valremex.teambattle.settings;

import de.valremex.api.setting.SettingManager;

import java.io.File;

public class TeamBattleSettings extends SettingManager {

	public TeamBattleSettings(File file) {
		super(file);
		addDefaultSettings();
	}

	public boolean isDebug() {
		return getSettingBoolean("Debug").get();
	}

	@Override
	public void addDefaultSettings() {
		addSetting("Debug", false);
		repair();
	}
}
