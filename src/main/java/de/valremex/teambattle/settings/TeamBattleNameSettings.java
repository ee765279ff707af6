/*
 * Supplies the titles of the game's inventory menus, read from a settings file. The constructor
 * registers a default text for each key under "Game.Inventory" before any getter can run. Each
 * getter reads its key by the same literal string used in addDefaultSettings, so a key renamed in
 * one place must be renamed in the other.
 */
package de.valremex.teambattle.settings;

import de.valremex.api.setting.SettingManager;

import java.io.File;

public class TeamBattleNameSettings extends SettingManager {

	public TeamBattleNameSettings(File file) {
		super(file);
		addDefaultSettings();
	}

	// Game
	// Inventory Name
	public String getGame_Inventory_Settings() {
		return getSettingString("Game.Inventory.Settings").get();
	}

	public String getGame_Inventory_Arenas() {
		return getSettingString("Game.Inventory.Arenas").get();
	}

	public String getGame_Inventory_Kits() {
		return getSettingString("Game.Inventory.Kits").get();
	}

	public String getGame_Inventory_InvitePlayers() {
		return getSettingString("Game.Inventory.InvitePlayers").get();
	}

	public String getGame_Inventory_Effects() {
		return getSettingString("Game.Inventory.Effects").get();
	}

	public String getGame_Inventory_OtherSettings() {
		return getSettingString("Game.Inventory.OtherSettings").get();
	}

	
	@Override
	public void addDefaultSettings() {
		addSetting("Game.Inventory.Settings", "&2GameSettings:");
		addSetting("Game.Inventory.Arenas", "&2Arenas:");
		addSetting("Game.Inventory.Kits", "&2Kits:");
		addSetting("Game.Inventory.InvitePlayers", "&2Online Players:");
		addSetting("Game.Inventory.Effects", "&2Effects:");
		addSetting("Game.Inventory.OtherSettings", "&2Other settings:");
		// Runs only after all six defaults have been added, so it works on the full default set.
		repair();
	}
}
