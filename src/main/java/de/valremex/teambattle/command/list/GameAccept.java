package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GameAccept extends TeamBattleSubCommand {

	public GameAccept(TeamBattle content) {
		super(content, "accept", 1, "/teambattle accept <playername>");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player player2, List<String> arguments) {
		String arg0 = arguments.get(0); // playername
		
		if (player2.hasPermission("teambattle.game.accept")) {
			if (Bukkit.getPlayer(arg0) != null) {
				Player player3 = Bukkit.getPlayer(arg0);
				TeamBattlePlayer player4 = getContent().getPlayerManager().getPlayer(player3);
				
				if (player4.hasGame() == true) {
					if (player4.getGame().getCreator() == player4) {
						if (player4.getGame().getStatus() == TeamBattleGameStatus.WAITING) {
							if (player4.getGame().getInvitedList().contains(player) == true) {
								if (player.hasGame() == true) {
									player.getGame().removePlayer(player);
								}
								player4.getGame().getCreator().getBukkitPlayer().sendMessage(getContent().getMessageSettings().getGame_Invite_AcceptedPlayer(player2));
								player2.sendMessage(getContent().getMessageSettings().getGame_Invite_AcceptedOpponent());
								player4.getGame().addPlayer(player);
								return true;
							} else {
								player2.sendMessage(getContent().getMessageSettings().getCommand_GameNotInvited());
								return true;
							}
						} else {
							player2.sendMessage(getContent().getMessageSettings().getCommand_AlreadyGameStarted());
							return true;
						}
					} else {
						player2.sendMessage(getContent().getMessageSettings().getCommand_TargetNoCreator(player3));
						return true;
					}
				} else {
					player2.sendMessage(getContent().getMessageSettings().getCommand_TargetHasNoGame(player3));
					return true;
				}
			} else {
				player2.sendMessage(getContent().getMessageSettings().getCommand_UnknownPlayer(arg0));
				return true;
			}
		} else {
			player2.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
	}

}
