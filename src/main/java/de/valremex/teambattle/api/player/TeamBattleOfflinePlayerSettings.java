/*
 * Per-player setting store for one folder and file; its default step, run from the constructor,
 * only calls the inherited repair().
 */
package de.valremex.teambattle.api.player;

import de.valremex.api.setting.SettingManager;

public class TeamBattleOfflinePlayerSettings extends SettingManager {

	public TeamBattleOfflinePlayerSettings(String folder, String fileName) {
		super(folder, fileName);
		
		addDefaultSettings();
	}
	
	@Override
	public void addDefaultSettings() {
		
		repair();
	}

}
