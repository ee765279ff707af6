/*
 * Handles '/teambattle accept <player>' by letting the sender join the game created by the named
 * online player. The target must be in a game and be that game's creator, the game must still be
 * WAITING, and the sender must be on its invite list. Each failed check sends its own message and
 * returns true, so this handler never passes the arguments on to another sub-command.
 */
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
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // playername
		
		if (bukkitPlayer.hasPermission("teambattle.game.accept")) {
			if (Bukkit.getPlayer(arg0) != null) {
				Player bukkitTarget = Bukkit.getPlayer(arg0);
				TeamBattlePlayer target = getContent().getPlayerManager().getPlayer(bukkitTarget);
				
				if (target.hasGame() == true) {
					// This compares identity: the target must be the same wrapper that is recorded
					// as creator, so naming a player who is only a member of a game is refused.
					if (target.getGame().getCreator() == target) {
						if (target.getGame().getStatus() == TeamBattleGameStatus.WAITING) {
							if (target.getGame().getInvitedList().contains(player) == true) {
								// The sender is first taken out of any game they are already in,
								// so they do not stay in that game when they join this one.
								if (player.hasGame() == true) {
									player.getGame().removePlayer(player);
								}
								target.getGame().getCreator().getBukkitPlayer().sendMessage(getContent().getMessageSettings().getGame_Invite_AcceptedPlayer(bukkitPlayer));
								bukkitPlayer.sendMessage(getContent().getMessageSettings().getGame_Invite_AcceptedOpponent());
								target.getGame().addPlayer(player);
								return true;
							} else {
								bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_GameNotInvited());
								return true;
							}
						} else {
							bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_AlreadyGameStarted());
							return true;
						}
					} else {
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_TargetNoCreator(bukkitTarget));
						return true;
					}
				} else {
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_TargetHasNoGame(bukkitTarget));
					return true;
				}
			} else {
				bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_UnknownPlayer(arg0));
				return true;
			}
		} else {
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
	}

}
