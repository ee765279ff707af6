/*
 * Handles '/teambattle arena <name> add teamred|teamblue' by adding the sender's current location
 * as a location for that team in the named arena's settings. Each team has its own permission
 * node. Permission is checked before the arena lookup, so a sender without it gets the
 * no-permission message whether or not the arena exists.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class ArenaAddTeamLocation extends TeamBattleSubCommand {

	public ArenaAddTeamLocation(TeamBattle content) {
		super(content, "arena", 3, "/teambattle arena <arenaname> add (teamblue/teamred)");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments) {
		// The dispatcher only calls this with exactly three arguments, so these three gets stay in
		// range.
		String arg0 = arguments.get(0); // arenaname
		String arg1 = arguments.get(1); // add
		String arg2 = arguments.get(2); // (teamblue/teamred)
		
		// Any other second word or team name falls through to false, letting the dispatcher try
		// another three-argument 'arena' handler such as clear or set lobby.
		if (arg1.equalsIgnoreCase("add")) {
			if (arg2.equalsIgnoreCase("teamred")) {
				if (bukkitPlayer.hasPermission("teambattle.arena.add.teamred")) {
					if (getContent().getArenaManager().getArena(arg0) != null) {
						// The arena is looked up again by name rather than kept in a variable; the
						// null check just above makes this lookup non-null.
						getContent().getArenaManager().getArena(arg0).getSettings().addTeamRedLocation(bukkitPlayer.getLocation());
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaTeamRedAdd(arg0));
						return true;
					} else {
						player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_ArenaNotFound(arg0));
						return true;
					}
				} else {
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
					return true;
				}
			} else if (arg2.equalsIgnoreCase("teamblue")) {
				if (bukkitPlayer.hasPermission("teambattle.arena.add.teamblue")) {
					if (getContent().getArenaManager().getArena(arg0) != null) {
						getContent().getArenaManager().getArena(arg0).getSettings().addTeamBlueLocation(bukkitPlayer.getLocation());
						bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_ArenaTeamBlueAdd(arg0));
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
