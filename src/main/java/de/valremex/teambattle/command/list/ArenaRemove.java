/*
 * Handles '/teambattle arena <name> remove' by deleting the named arena through the arena manager
 * after a permission check. An unknown name is reported to the sender and nothing is removed.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaRemove extends TeamBattleSubCommand {

	public ArenaRemove(TeamBattle content) {
		super(content, "arena", 2, "/teambattle arena <arenaname> remove");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // remove
		
		// This shares the name 'arena' and the two-argument length with create, so any other verb
		// returns false and the dispatcher tries that handler.
		if (arg1.equalsIgnoreCase("remove")) {
			if (bukkitPlayer.hasPermission("teambattle.arena.remove")) {
				// Checked here so removeArena is only called with a name the manager returns an
				// arena for.
				if (getContent().getArenaManager().getArena(arg0) != null) {
					getContent().getArenaManager().removeArena(arg0);
					player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaRemoved(arg0));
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
