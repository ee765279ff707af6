/*
 * Handles '/teambattle arena <name> set lobby' by replacing the named arena's lobby location with
 * the sender's current location.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaSetLobby extends TeamBattleSubCommand {

	public ArenaSetLobby(TeamBattle content) {
		super(content, "arena", 3, "/teambattle arena <arenaname> set lobby");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // set
		String arg2 = arguments.get(2); // lobby
		
		// Both words must match, case-insensitively. This keeps it apart from the add and clear
		// handlers, which share the name and the three-argument length, and a mismatch returns
		// false so they get their turn.
		if (arg1.equalsIgnoreCase("set") && arg2.equalsIgnoreCase("lobby")) {
			if (bukkitPlayer.hasPermission("teambattle.arena.set.lobby")) {
				if (getContent().getArenaManager().getArena(arg0) != null) {
					// Overwrites the lobby that was set when the arena was created.
					getContent().getArenaManager().getArena(arg0).getSettings().setLobbyLocation(bukkitPlayer.getLocation());
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaSetLobby(arg0));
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
		
		return false;
	}

}
