/*
 * Bukkit listener bound to the TeamBattle instance through Content; its handler receives each
 * PlayerInteractEvent and leaves the event unchanged.
 */
package de.valremex.teambattle.listener;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener extends Content<TeamBattle> implements Listener{

	public PlayerInteractListener(TeamBattle teamBattle) {
		super(teamBattle);
	}
	
	@EventHandler
	public void on(PlayerInteractEvent e){
		
	}

}
