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
	public boolean run(TeamBattlePlayer player, Player player2, List<String> arguments) {
		if (player2.hasPermission("teambattle.game.create")) {
			getContent().getGameManager().addGame(player);
			return true;
		} else {
			player2.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
	}

}
