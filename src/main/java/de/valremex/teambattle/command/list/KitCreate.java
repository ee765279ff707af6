/*
 * Creates a new kit named by the first argument when the second argument is "create", copying the
 * sender's current equipment and held item into it. For input such as "kit Archer create", arg1 is
 * "Archer"; any other second word returns false, so this command reports the input as not handled.
 */
package de.valremex.teambattle.command.list;

import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.kit.TeamBattleKit;
import de.valremex.teambattle.api.player.TeamBattlePlayer;
import de.valremex.teambattle.command.TeamBattleSubCommand;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class KitCreate extends TeamBattleSubCommand {

	public KitCreate(TeamBattle t) {
		super(t, "kit", 2, "/teambattle kit <kitname> create");
	}

	@Override
	public boolean run(TeamBattlePlayer player, Player bukkitPlayer, List<String> args) {
		
		String arg1 = args.get(0);
		String arg2 = args.get(1);

		if(arg2.equalsIgnoreCase("create")) {
			
			if(bukkitPlayer.hasPermission("teambattle.kit.create")) {

				// The name must be unused; an existing kit is left untouched and the sender is
				// told that it already exists.
				if(getContent().getKitManager().getKit(arg1) == null) {

					TeamBattleKit kit = new TeamBattleKit(getContent(), arg1);
					getContent().getKitManager().addKit(kit);
					kit.getSettings().setEquipment(bukkitPlayer);
					
					// An empty hand (null or AIR) leaves the kit's item unset.
					if(bukkitPlayer.getItemInHand() != null && bukkitPlayer.getItemInHand().getType() != Material.AIR) {
						
						kit.getSettings().setItem(bukkitPlayer.getItemInHand());
					}
					
					bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_KitCreated(arg1));
					return true;
				}
				bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_KitAlreadyExists(arg1));
				return true;
			}
			bukkitPlayer.sendMessage(getContent().getMessageSettings().getCommand_NoPermission());
			return true;
		}
		return false;
	}		
}
