/*
 * Builds the plugin's set of subcommands. The constructor registers fifteen command objects
 * through the inherited add method, each created with the same TeamBattle instance. They fall into
 * three groups: five game, six arena and four kit commands.
 */
package de.valremex.teambattle.command;

import de.valremex.api.Manager;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.command.list.ArenaAddTeamLocation;
import de.valremex.teambattle.command.list.ArenaClearTeamLocation;
import de.valremex.teambattle.command.list.ArenaCreate;
import de.valremex.teambattle.command.list.ArenaRemove;
import de.valremex.teambattle.command.list.ArenaSetLobby;
import de.valremex.teambattle.command.list.ArenaSetMaxTeamSize;
import de.valremex.teambattle.command.list.GameAccept;
import de.valremex.teambattle.command.list.GameCreate;
import de.valremex.teambattle.command.list.GameInvite;
import de.valremex.teambattle.command.list.GameLeave;
import de.valremex.teambattle.command.list.GameStart;
import de.valremex.teambattle.command.list.KitCreate;
import de.valremex.teambattle.command.list.KitRemove;
import de.valremex.teambattle.command.list.KitSetInventory;
import de.valremex.teambattle.command.list.KitSetItem;

public class TeamBattleSubCommandManager extends Manager<TeamBattleSubCommand, TeamBattle> {

	public TeamBattleSubCommandManager(TeamBattle content) {
		super(content);
		
		// Runs before the constructor returns, so any code that holds the manager sees every
		// subcommand already added.
		addDefault();
	}
	
	/**
	 * Calling this a second time builds fresh instances of all fifteen commands and passes each to
	 * add again.
	 */
	public void addDefault() {
		
		
		add(new GameCreate(getContent()));
		add(new GameAccept(getContent()));
		add(new GameLeave(getContent()));
		add(new GameStart(getContent()));
		add(new GameInvite(getContent()));
		
		
		add(new ArenaCreate(getContent()));
		add(new ArenaRemove(getContent()));
		add(new ArenaSetLobby(getContent()));
		add(new ArenaSetMaxTeamSize(getContent()));
		add(new ArenaAddTeamLocation(getContent()));
		add(new ArenaClearTeamLocation(getContent()));
		
		
		add(new KitCreate(getContent()));
		add(new KitRemove(getContent()));
		add(new KitSetItem(getContent()));
		add(new KitSetInventory(getContent()));
		
	}
	
}
