/*
 * Base for each /teambattle sub-command. It holds the sub-command's name, the exact number of
 * arguments it accepts after that name, and a usage line shown in help. run returns false when the
 * arguments are not for this handler, so the dispatcher tries the next match, and true otherwise.
 */
package de.valremex.teambattle.command;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.List;

import org.bukkit.entity.Player;

public abstract class TeamBattleSubCommand extends Content<TeamBattle> {

	private String subcommand;
	private int length;
	private String how;
	
	public TeamBattleSubCommand(TeamBattle content, String subcommand, int length, String how) {
		super(content);
		
		this.subcommand = subcommand;
		this.length = length;
		this.how = how;
	}
	
	public String getSubCommand() {
		return this.subcommand;
	}
	
	public int getLength() {
		return this.length;
	}
	
	public String getHow() {
		return this.how;
	}
	
	public abstract boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> arguments);
	
}
