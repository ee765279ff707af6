/*
 * Bukkit listener that decides inventory clicks for players in a game. A click is allowed only
 * when the game is INGAME and isLookedInventory of the arena settings returns false. Clicks by
 * non-player entities, or by players without a game, keep whatever cancel state earlier handlers
 * set.
 */
package de.valremex.teambattle.listener;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGame;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PlayerInventoryListener extends Content<TeamBattle> implements Listener{

	public PlayerInventoryListener(TeamBattle t) {
		super(t);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e){
		if (e.getWhoClicked() instanceof Player) {
			Player bukkitPlayer = (Player) e.getWhoClicked();
			TeamBattlePlayer player = getContent().getPlayerManager().getPlayer(bukkitPlayer);

			if (player.hasGame()) {
				TeamBattleGame game = player.getGame();
				// Resetting to false overrides any cancellation by earlier handlers, so only the
				// two checks below decide the outcome.
				e.setCancelled(false);

				if(game.getStatus() != TeamBattleGameStatus.INGAME){
					e.setCancelled(true);
				} else if(game.getArena().getSettings().isLookedInventory()){
					e.setCancelled(true);
				}

			}
		}

	}
	
}
