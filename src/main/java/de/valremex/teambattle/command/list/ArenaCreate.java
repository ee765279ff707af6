/*
 * Handles '/teambattle arena <name> create' by registering a new arena under the given name and
 * setting its lobby to the spot where the sender stands. Creation is refused with a message when
 * getArena already returns an arena for that name.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaCreate extends TeamBattleSubCommand {

	public ArenaCreate(TeamBattle content) {
		super(content, "arena", 2, "/teambattle arena <arenaname> create");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // create
		
		if (arg1.equalsIgnoreCase("create")) {
			if (bukkitPlayer.hasPermission("teambattle.arena.create")) {
				if (getContent().getArenaManager().getArena(arg0) == null) {
					getContent().getArenaManager().addArena(arg0);
					// This must follow addArena, because the new arena is fetched by name to set
					// its lobby. The lobby therefore starts at the creator's position and can be
					// moved later with set lobby.
					getContent().getArenaManager().getArena(arg0).getSettings().setLobbyLocation(bukkitPlayer.getLocation());
					player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaCreated(arg0));
					return true;
				} else {
					player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaAlreadyExists(arg0));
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
