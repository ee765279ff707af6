/*
 * Handles '/teambattle create', which takes no further arguments, by asking the game manager to
 * add a game for the sender if they hold the create permission. This handler sends a message
 * itself only when that permission is missing.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class GameCreate extends TeamBattleSubCommand {

	public GameCreate(TeamBattle content) {
		super(content, "create", 0, "/teambattle create");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		if (bukkitPlayer.hasPermission("teambattle.game.create")) {
			getContent().getGameManager().addGame(player);
			return true;
		} else {
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
	}

}
