/*
 * Handles '/teambattle arena <name> clear teamred|teamblue' by asking the named arena's settings
 * to clear that team's location. It mirrors the add handler: first the team-specific permission,
 * then the arena lookup, and each failure is answered with a message and true.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaClearTeamLocation extends TeamBattleSubCommand {

	public ArenaClearTeamLocation(TeamBattle content) {
		super(content, "arena", 3, "/teambattle arena <arenaname> clear (teamblue/teamred)");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // clear
		String arg2 = arguments.get(2); // (teamblue/teamred)
		
		// Only 'clear' is claimed here; other verbs return false, so the dispatcher moves on to
		// the add or set lobby handlers, which also take three arguments.
		if (arg1.equalsIgnoreCase("clear")) {
			// The team word is matched case-insensitively. Any other word returns false, and that
			// ends in the dispatcher's unknown-command message if no other handler accepts it.
			if (arg2.equalsIgnoreCase("teamred")) {
				if (bukkitPlayer.hasPermission("teambattle.arena.clear.teamred")) {
					if (getContent().getArenaManager().getArena(arg0) != null) {
						getContent().getArenaManager().getArena(arg0).getSettings().clearTeamRedLocation();
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaTeamRedClear(arg0));
						return true;
					} else {
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaNotFound(arg0));
						return true;
					}
				} else {
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
					return true;
				}
			} else if (arg2.equalsIgnoreCase("teamblue")) {
				if (bukkitPlayer.hasPermission("teambattle.arena.clear.teamblue")) {
					if (getContent().getArenaManager().getArena(arg0) != null) {
						getContent().getArenaManager().getArena(arg0).getSettings().clearTeamBlueLocation();
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaTeamBlueClear(arg0));
						return true;
					} else {
						player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaNotFound(arg0));
						return true;
					}
				} else {
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
					return true;
				}
			}
		}
		
		return false;
	}

}
