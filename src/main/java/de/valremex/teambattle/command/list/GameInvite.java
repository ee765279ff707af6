/*
 * Lets the creator of a game that is still waiting or loading invite an online player by name.
 * Checks run in a fixed order (permission, own game, creator, game status, target lookup), and the
 * first one that fails decides the reply; every path returns true.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.game.TeamBattleGameStatus;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GameInvite extends TeamBattleSubCommand {

	public GameInvite(TeamBattle t) {
		super(t, "invite", 1, "/teambattle invite <playername>");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {
		
		String arg1 = args.get(0);
		
		if(bukkitPlayer.hasPermission("teambattle.game.invite")) {

			if(player.hasGame()) {
				
				// This compares object identity, and a member who is not the creator gets no
				// message at all.
				if(player.getGame().getCreator() == player) {
					
					// Invites stay open while the game is LOADING, whereas the start command
					// accepts only WAITING.
					if(player.getGame().getStatus() == TeamBattleGameStatus.WAITING || player.getGame().getStatus() == TeamBattleGameStatus.LOADING) {
						
						if(Bukkit.getPlayer(arg1) != null && Bukkit.getPlayer(arg1).isOnline()) {
							
							Player bukkitTarget = Bukkit.getPlayer(arg1);
							TeamBattlePlayer target = getContent().getPlayerManager().getPlayer(bukkitTarget);
							
							if(target.getGame() != player.getGame()) {
								
								// A target who is already invited is not invited again, and a
								// target already in this game is skipped without a message.
								if(!player.getGame().getInvitedList().contains(target)) {
									player.getGame().invitePlayer(target);
								}
								return true;
							}
							return true;
						}
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_UnknownPlayer(arg1));
						return true;
					}
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_AlreadyGameStarted());
					return true;
				}
				return true;
			}
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_HasNoGame());
			return true;
		}
		bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
		return true;
	}
}
