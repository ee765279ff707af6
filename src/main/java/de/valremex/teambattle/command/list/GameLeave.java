/*
 * Removes the calling player from their current game after checking the leave permission and that
 * they are in a game. A successful leave sends no message from this command.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class GameLeave extends TeamBattleSubCommand {

	public GameLeave(TeamBattle t) {
		super(t, "leave", 0, "/teambattle leave");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {
		
		if(bukkitPlayer.hasPermission("teambattle.game.leave")) {

			if(player.hasGame()) {
				
				// There is no creator or status check here, so any member can leave in any game
				// state.
				player.getGame().removePlayer(player);
				return true;
			}
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_HasNoGame());
			return true;
		}
		bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
		return true;
	}
}
