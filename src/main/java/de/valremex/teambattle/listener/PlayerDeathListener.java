/*
 * Bukkit listener that, when a player belonging to a game dies, empties the death drops and, only
 * while that game has the INGAME status, adds the player to the game's spectators. Deaths of
 * players without a game are left untouched, drops included.
 */
package de.valremex.teambattle.listener;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGame;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener extends Content<TeamBattle> implements Listener{

	public PlayerDeathListener(TeamBattle t) {
		super(t);
	}

	@EventHandler
	public void on(ItemSpawnEvent e){
	
	}
	
	/**
	 * MONITOR priority runs this after handlers of all other priorities, so the drops are cleared
	 * after those handlers have adjusted them.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onDeath(PlayerDeathEvent e){
		Player bukkitPlayer = e.getEntity();
		TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);
		
		if(!player.hasGame()){
			return;
		}
		
		TeamBattleGame game = player.getGame();
		
		if(!e.getDrops().isEmpty()){
			e.getDrops().clear();
		}
		
		if(game.getStatus() == TeamBattleGameStatus.INGAME){
			game.addSpectator(player);
		}
		
	}
	
}
