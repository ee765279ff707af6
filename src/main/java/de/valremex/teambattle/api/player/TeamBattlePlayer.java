/*
 * Wraps an online Bukkit player for the plugin, adding a LastPlayerStatus built from that player
 * at construction and a link to the game the player is currently in. The game field starts null
 * and changes only through setGame, so hasGame reports whether a game is set.
 * openInventoryNextTick closes the current inventory now and opens the given one a tick later.
 */
package de.valremex.teambattle.api.player;

import de.valremex.api.LastPlayerStatus;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGame;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TeamBattlePlayer extends TeamBattleOfflinePlayer {
	
	private Player player;
	private LastPlayerStatus lastStatus;
	private TeamBattleGame game;

	public TeamBattlePlayer(TeamBattle content, Player player) {
		super(content, player);
		
		this.player = player;
		// Built once here, from the player as they are when the wrapper is created.
		this.lastStatus = new LastPlayerStatus(this.player);
		
		if (getContent().getSettings().isDebug()) {
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Player created. UUID: '" + getUUID().toString() + "'.");
		}
	}
	
	public Player getBukkitPlayer() {
		return this.player;
	}
	
	public LastPlayerStatus getLastPlayerStatus() {
		return this.lastStatus;
	}
	
	public TeamBattleGame getGame() {
		return this.game;
	}
	
	public boolean hasGame() {
		if (this.game != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setGame(TeamBattleGame game) {
		this.game = game;
	}
	
	public void openInventoryNextTick(final Inventory inventory) {
		// Closing now and opening one tick later through the scheduler keeps the close and the
		// open in separate server ticks.
		this.player.closeInventory();
		Bukkit.getScheduler().runTaskLater(getContent().getPlugin(), new Runnable() {
			@Override
			public void run() {
				TeamBattlePlayer.this.player.openInventory(inventory);
			}
		}, 1);
	}
}
