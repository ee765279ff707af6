/*
 * Moves a game from WAITING to LOADING when its creator runs the start command, after checking
 * permission, game membership and creatorship in that order. Each failed check sends its own
 * message, and the method still returns true.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class GameStart extends TeamBattleSubCommand {

	public GameStart(TeamBattle t) {
		super(t, "start", 0, "/teambattle start");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {

		if(bukkitPlayer.hasPermission("teambattle.game.start")) {

			if(player.hasGame()) {
				
				if(player.getGame().getCreator() == player) {

					// Only WAITING can start, so a game that is already LOADING, or in any other
					// status, gets the already-started message and repeating the command does not
					// set LOADING again.
					if(player.getGame().getStatus() == TeamBattleGameStatus.WAITING) {
						
						player.getGame().setStatus(TeamBattleGameStatus.LOADING);
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_GameStarted());
						return true;
					}
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_AlreadyGameStarted());
					return true;
				}
				bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoCreator());
				return true;
			}
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_HasNoGame());
			return true;
		}
		bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
		return true;
	}
}
