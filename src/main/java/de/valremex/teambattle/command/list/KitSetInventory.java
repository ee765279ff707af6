/*
 * Overwrites an existing kit's stored equipment with the sender's current equipment, for input of
 * the form "kit <name> set inventory". The second and third arguments are matched
 * case-insensitively. A mismatch returns false, while a missing kit or permission gets a message
 * and returns true.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class KitSetInventory extends TeamBattleSubCommand {

	public KitSetInventory(TeamBattle t) {
		super(t, "kit", 3, "/teambattle kit <kitname> set inventory");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {
		
		// All three arguments are read up front, so this call relies on three being supplied.
		String arg1 = args.get(0);
		String arg2 = args.get(1);
		String arg3 = args.get(2);

		if(arg2.equalsIgnoreCase("set") && arg3.equalsIgnoreCase("inventory")) {
			
			if(bukkitPlayer.hasPermission("teambattle.kit.set.inventory")) {

				if(getContent().getKitManager().getKit(arg1) != null) {

					getContent().getKitManager().getKit(arg1).getSettings().setEquipment(bukkitPlayer);
					
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_KitSetEquipment(arg1));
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
