/*
 * Builds and holds the inventory game-setting entries for a team battle, with each entry's name
 * acting as a case-insensitive unique key. The constructor registers one shared event listener and
 * then fills the manager with the built-in settings. Adding or removing an entry also registers or
 * unregisters it as a Bukkit event listener when it reports having one, so entries should be
 * changed through these methods.
 */
package de.valremex.teambattle.api.invgamesetting;

import de.valremex.api.Manager;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.list.GameSettings;
import de.valremex.teambattle.api.invgamesetting.list.GameSettings_BackToGameSettings;
import de.valremex.teambattle.api.invgamesetting.list.GameSettings_Leave;
import de.valremex.teambattle.api.invgamesetting.list.GameSettings_OtherSettings;
import de.valremex.teambattle.api.invgamesetting.list.normal.GameSettings_Arenas;
import de.valremex.teambattle.api.invgamesetting.list.normal.GameSettings_Effects;
import de.valremex.teambattle.api.invgamesetting.list.normal.GameSettings_InvitePlayers;
import de.valremex.teambattle.api.invgamesetting.list.normal.GameSettings_Kits;
import de.valremex.teambattle.api.invgamesetting.list.other.GameSettings_HealthAmount;
import de.valremex.teambattle.api.invgamesetting.list.other.GameSettings_MaxTeamSize;
import de.valremex.teambattle.api.invgamesetting.list.other.GameSettings_WalkSpeed;
import de.valremex.teambattle.api.invgamesetting.list.other.GameSettings_WeatherType;
import de.valremex.teambattle.api.invgamesetting.list.other.GameSettings_WorldTime;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;

public class TeamBattleInvGameSettingManager extends Manager<TeamBattleInvGameSetting, TeamBattle>{

	public TeamBattleInvGameSettingManager(TeamBattle teamBattle) {
		super(teamBattle);
		
		// The shared listener is registered once per manager instance, before any settings exist,
		// and receives the same TeamBattle object the settings use.
		Bukkit.getPluginManager().registerEvents(new TeamBattleInvGameSettingListener(getContent()), getContent().getPlugin());
		
		addDefaultInvGameSettings();
	}

	/**
	 * Linear scan that returns the first entry whose name matches ignoring case, or null when none
	 * does.
	 */
	public TeamBattleInvGameSetting getInvGameSetting(String name){
		for(TeamBattleInvGameSetting invGameSetting : getList()){
			if(invGameSetting.getName().equalsIgnoreCase(name)){
				return invGameSetting;
			}
		}
		
		return null;
	}
	
	@Override
	public void add(TeamBattleInvGameSetting t){
		// Duplicate names are ignored silently, so adding a setting named "kits" while "Kits"
		// exists does nothing and registers no listener.
		if(getInvGameSetting(t.getName()) == null){
			if(t.hasListener()){
				Bukkit.getPluginManager().registerEvents(t, getContent().getPlugin());
			}
			
			super.add(t);
		}
	}
	
	@Override
	public void remove(TeamBattleInvGameSetting t){
		// The check is by name, so the given object's handlers are unregistered only when some
		// entry with that name is present.
		if(getInvGameSetting(t.getName()) != null){
			if(t.hasListener()){
				HandlerList.unregisterAll(t);
			}
			
			super.remove(t);
		}
	}
	
	/**
	 * Delegates to the object overload so listener cleanup still happens.
	 */
	public void remove(String name){
		TeamBattleInvGameSetting invGameSetting = getInvGameSetting(name);
		if(invGameSetting != null){
			remove(invGameSetting);
		}
	}
	
	/**
	 * Order matters: an earlier entry keeps its name, and a repeat call adds only entries whose
	 * names are not yet present.
	 */
	public void addDefaultInvGameSettings(){
		add(new GameSettings(getContent(), getContent().getItems().getSettings()));
		add(new GameSettings_BackToGameSettings(getContent(), getContent().getItems().getSettings_BackToGameSettings()));
		add(new GameSettings_Leave(getContent(), getContent().getItems().getSettings_Leave()));
		add(new GameSettings_OtherSettings(getContent(), getContent().getItems().getSettings_OtherSettings()));
		
		add(new GameSettings_Arenas(getContent(), getContent().getItems().getSettings_Normal_Arenas()));
		add(new GameSettings_Effects(getContent(), getContent().getItems().getSettings_Normal_Effects()));
		add(new GameSettings_InvitePlayers(getContent(), getContent().getItems().getSettings_Normal_InvitePlayers()));
		add(new GameSettings_Kits(getContent(), getContent().getItems().getSettings_Normal_Kits()));
		
		// Unlike the entries above, these five are built without an item taken from getItems().
		add(new GameSettings_HealthAmount(getContent()));
		add(new GameSettings_MaxTeamSize(getContent()));
		add(new GameSettings_WalkSpeed(getContent()));
		add(new GameSettings_WeatherType(getContent()));
		add(new GameSettings_WorldTime(getContent()));
	}
}
