/*
 * Handles the /teambattle command for players only, while console and other non-player senders get
 * false. With no arguments or 'help' it lists the usage text of every registered sub-command.
 * Otherwise the first argument names the sub-command and the rest are passed on. Each registered
 * sub-command whose name matches case-insensitively and whose declared length equals the remaining
 * argument count is tried in list order until one returns true.
 */
package de.valremex.teambattle.command;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamBattleCommand extends Content<TeamBattle> implements CommandExecutor {
	
	public TeamBattleCommand(TeamBattle content) {
		super(content);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			TeamBattlePlayer tbPlayer = getContent().getPlayerManager().getPlayer(player);
			
			if (arguments.length > 0) {
				if (arguments[0].equalsIgnoreCase("help") == false) {
					String subCommand = arguments[0];
					List<String> subCommandArguments = new ArrayList<String>();
					
					for (String s : arguments) {
						subCommandArguments.add(s);
					}
					
					// Drops the sub-command name, so 'arena foo create' leaves [foo, create], size
					// 2, which matches ArenaCreate's length.
					subCommandArguments.remove(0);
					
					// Several handlers share the name 'arena' and a length, so a false return
					// means the arguments are not theirs and the loop goes on to the next
					// candidate.
					for (TeamBattleSubCommand subCommandExecutor : getContent().getSubCommandManager().getList()) {
						if (subCommandExecutor.getSubCommand().equalsIgnoreCase(subCommand)) {
							if (subCommandExecutor.getLength() == subCommandArguments.size()) {
								if(subCommandExecutor.run(tbPlayer, player, subCommandArguments) == true) {
									return true;
								}
							}
						}
					}
					
					// Reached when no candidate accepted the arguments; returning true keeps
					// Bukkit from also printing the command's usage.
					player.sendMessage(getContent().getMessageSettings().getPrefix() + ChatColor.RED + "Unknown command. " + ChatColor.AQUA + "/teambattle help");
					return true;
				} else {
					return sendHelpMessage(player);
				}
			} else {
				return sendHelpMessage(player);
			}
		}
		
		return false;
	}
	
	public boolean sendHelpMessage(Player player) {
		player.sendMessage("");
		player.sendMessage(getContent().getMessageSettings().getPrefix() + "Available commands:");
		player.sendMessage("");
		for (TeamBattleSubCommand subCommand : getContent().getSubCommandManager().getList()) {
			player.sendMessage(ChatColor.GREEN + subCommand.getHow());
		}
		player.sendMessage("");
		
		return true;
	}

}
