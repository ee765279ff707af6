/*
 * Holds the phase timer lengths and the lore template for effect items in a team battle, read
 * through a SettingManager backed by the given file. The constructor passes the file to the parent
 * and then registers every default, so each getter reads a key that already has a value.
 */
package de.valremex.teambattle.settings;

import de.valremex.api.setting.SettingManager;
import de.valremex.teambattle.TeamBattle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamBattleGameSettings extends SettingManager {

	public TeamBattleGameSettings(TeamBattle teambattle, File file) {
		super(file);
		addDefaultSettings();
	}
	
	public int getTimer_Loading() {
		return getSettingInteger("Timer.Loading").get();
	}
	
	public int getTimer_Circle() {
		return getSettingInteger("Timer.Circle").get();
	}
	
	public int getTimer_Ingame() {
		return getSettingInteger("Timer.Ingame").get();
	}
	
	public int getTimer_End() {
		return getSettingInteger("Timer.End").get();
	}
	
	/**
	 * Builds a new list from the stored template, replacing every xdurationx with the duration
	 * text and every xamplifierx with the amplifier. For example, duration "30" and amplifier 2
	 * turn "&2Seconds: &cxdurationx" into "&2Seconds: &c30". The list read from the setting is
	 * never written to.
	 */
	public List<String> getSettings_Item_Effects_Lore(String duration, int amplifier) {
		List<String> newList = new ArrayList<>();
		for(String s : getSettingStringList("Settings.Effects.Item.Lore").get()) {
			s = s.replaceAll("xdurationx", duration);
			s = s.replaceAll("xamplifierx", amplifier+"");
			newList.add(s);
		}
		return newList;
	}
	
	@Override
	public void addDefaultSettings() {
		addSetting("Timer.Loading", 5);
		addSetting("Timer.Circle", 3);
		addSetting("Timer.Ingame", 60);
		addSetting("Timer.End", 5);
		addSetting("Settings.Effects.Item.Lore", Arrays.asList("&2Seconds: &cxdurationx", "&2Amplifier: &cxamplifierx", "&0[&aLeft&0] &2click to add 1 second."
				, "&0[&aMiddle&0] &2click to add 10 seconds.", "&0[&aRight&0] &2click to add 1 amplifier.", "&0[&aShift-Left&0] &2click to change to unlimited."
				, "&0[&aShift-Right&0] &2click to remove."));
		// Called only after all defaults are added, so it runs over the full set of keys.
		repair();
	}
}
