package de.valremex.teambattle.manager;

import de.valremex.api.Manager;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.logging.Level;

import org.bukkit.entity.Player;

public class TeamBattlePlayerManager extends Manager<TeamBattlePlayer, TeamBattle>{

	public TeamBattlePlayerManager(TeamBattle teamBattle) {
		super(teamBattle);
	}
	
	/**
	 * 
	 * @param Player bukkitPlayer Der Spieler, welches wiedergegeben werden soll
	 * 
	 * @return Gibt den Spieler, mit dem inputed-Spieler, wieder.
	 */
	public TeamBattlePlayer getPlayer(Player bukkitPlayer){
		for(TeamBattlePlayer player : getList()){
			if(player.getBukkitPlayer().getUniqueId().equals(bukkitPlayer.getUniqueId())){
				return player;
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param Player bukkitPlayer Der Spieler, welches hinzugefügt werden soll
	 */
	public void addPlayer(Player bukkitPlayer){
		if(getPlayer(bukkitPlayer) == null){
			TeamBattlePlayer player = new TeamBattlePlayer(getContent(), bukkitPlayer);
			add(player);
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Player added. Player UUID: '"+player.getUUID().toString()+"'.");
			}
		}
	}
	
	/**
	 * 
	 * @param Player bukkitPlayer Der Spiele, welches entfernt werden soll
	 */
	public void removePlayer(Player bukkitPlayer){
		if(getPlayer(bukkitPlayer) != null){
			remove(getPlayer(bukkitPlayer));
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Player removed. Player UUID: '"+bukkitPlayer.getUniqueId().toString()+"'.");
			}
		}
	}
	
}
