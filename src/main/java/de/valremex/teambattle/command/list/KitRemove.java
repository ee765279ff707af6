/*
 * Deletes the kit named by the first argument when the second word is "remove", after a permission
 * check. Any other second word returns false, so this command reports the input as not handled.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class KitRemove extends TeamBattleSubCommand {

	public KitRemove(TeamBattle t) {
		super(t, "kit", 2, "/teambattle kit <kitname> remove");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {
		
		String arg1 = args.get(0);
		String arg2 = args.get(1);

		if(arg2.equalsIgnoreCase("remove")) {
			
			if(bukkitPlayer.hasPermission("teambattle.kit.remove")) {

				// Looking the kit up first lets a missing name get the not-found message instead
				// of reaching the removal call.
				if(getContent().getKitManager().getKit(arg1) != null) {

					getContent().getKitManager().removeKit(arg1);
					
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_KitRemoved(arg1));
					return true;
				}
				bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_KitNotFound(arg1));
				return true;
			}
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
		return false;
	}		
}
