/*
 * Keeps the list of team battle games and creates one for a requesting player, reserving a free
 * arena for it. addGame requires, in order, that the creator has no game, that an arena is free
 * and that no game already has the creator's UUID string as its ID. Only the first two failures
 * send the creator a message.
 */
package de.valremex.teambattle.manager;

import de.valremex.api.Manager;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.arena.TeamBattleArena;
import de.valremex.teambattle.api.game.TeamBattleGame;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.Objects;
import java.util.logging.Level;

public class TeamBattleGameManager extends Manager<TeamBattleGame, TeamBattle>{

	public TeamBattleGameManager(TeamBattle teamBattle) {
		super(teamBattle);
	}
	
	/**
	 * 
	 * @param String gameID Die ID des wiederzugebenen Spiels
	 * 
	 * @return Gibt das TeamBattleGame mit der gegebenen ID zurück.
	 */
	public TeamBattleGame getGame(String gameID){
		// Linear scan that returns the first match; Objects.equals lets a null gameID match only a
		// game whose ID is null.
		for(TeamBattleGame game : getList()){
			if(Objects.equals(game.getID(), gameID)){
				return game;
			}
		}
		return null;
	}

	/**
	 * 
	 * @param TeamBattlePlayer creator Der erstellende Spieler, der das Spiel erstellt hat.
	 */
	public void addGame(TeamBattlePlayer creator){
		if(!creator.hasGame()){
			if(getContent().getArenaManager().hasAvailableArena()){
				if(getGame(creator.getUUID().toString()) == null){
					TeamBattleArena arena = getContent().getArenaManager().getNextAvailableArena();
					// The arena is marked in use before the game is built, so the next
					// getNextAvailableArena call skips it.
					arena.setUse(true);
					TeamBattleGame game = new TeamBattleGame(getContent(), creator, arena);
					add(game);
					if(getContent().getSettings().isDebug()){
						getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game added. Game ID: '"+game.getID()+"'.");
					}
				}
			} else {
				creator.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_NotFreeArena());
			}
		} else {
			creator.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_HasAlreadyGame());
		}
		
	}

	/**
	 * 
	 * @param String gameID Die ID des zu entfernenden Spiels
	 */
	public void removeGame(String gameID){
		// An unknown ID does nothing and logs nothing.
		if(getGame(gameID) != null){
			remove(getGame(gameID));
			if(getContent().getSettings().isDebug()){
				getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game removed. Game ID: '"+gameID+"'.");
			}
		}
	}
	
}
