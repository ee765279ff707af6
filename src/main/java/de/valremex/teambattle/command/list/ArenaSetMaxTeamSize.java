/*
 * Handles '/teambattle arena <name> set maxteamsize <number>' by storing a new maximum team size
 * in the named arena's settings. The checks run in order: permission, then arena existence, then
 * number format, and each failure is answered with its own message.
 */
package de.valremex.teambattle.command.list;

import de.valremex.api.tool.ToolString;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaSetMaxTeamSize extends TeamBattleSubCommand {

	public ArenaSetMaxTeamSize(TeamBattle content) {
		super(content, "arena", 4, "/teambattle arena <arenaname> set maxteamsize <number>");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // set
		String arg2 = arguments.get(2); // maxteamsize
		// The dispatcher's length check makes sure four arguments are present, so index 3 exists.
		String arg3 = arguments.get(3); // int
		
		if (arg1.equalsIgnoreCase("set") && arg2.equalsIgnoreCase("maxteamsize")) {
			if (bukkitPlayer.hasPermission("teambattle.arena.set.maxteamsize")) {
				if (getContent().getArenaManager().getArena(arg0) != null) {
					// The value is parsed only after ToolString.isNumeric accepts it. For example
					// 'abc' gets the unknown-number message, while '4' sets the size to 4 and
					// reports 4.
					if (ToolString.isNumeric(arg3)) {
						getContent().getArenaManager().getArena(arg0).getSettings().setMaxTeamSize(Integer.valueOf(arg3));
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaMaxTeamSizeChanged(arg0, Integer.valueOf(arg3)));
						return true;
					} else {
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_UnknownNumber(arg3));
						return true;
					}
				} else {
					player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaNotFound(arg0));
					return true;
				}
			} else {
				bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
				return true;
			}
		}
		
		return false;
	}

}
