/*
 * Changes the player cap of both teams together from clicks on one settings item. The shown value
 * is the red team's cap, and every change applies the same step to blue, so both stay equal only
 * while they start equal. Left (+1) and middle (+10) are capped by the arena's maximum team size.
 * Right (-1) needs a cap above 1 and enough room left for the current players. Shift-left sizes
 * both teams to fit the current players. A handler whose guard fails changes nothing and does not
 * reopen the inventory.
 */
package de.valremex.teambattle.api.invgamesetting.list.other;

import de.valremex.api.tool.ToolString;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.inventory.ItemStack;

public class GameSettings_MaxTeamSize extends TeamBattleInvGameSetting {
	
	public GameSettings_MaxTeamSize(TeamBattle content) {
		super(content, "MaxTeamSize");
	}
	
	@Override
	public ItemStack getItemStack(TeamBattlePlayer tbPlayer) {
		return getContent().getItems().getSettings_Other_TeamSize(tbPlayer.getGame().getTeamRed().getMaxPlayers());
	}

	@Override
	public void onInventoryLeftClick(TeamBattlePlayer tbPlayer) {
		// Increments only while red's cap is below the arena maximum, e.g. with a maximum of 8, a
		// cap of 7 becomes 8 and further clicks do nothing.
		if(tbPlayer.getGame().getArena().getSettings().getMaxTeamSize() > tbPlayer.getGame().getTeamRed().getMaxPlayers()) {
			tbPlayer.getGame().getTeamRed().setMaxPlayers(tbPlayer.getGame().getTeamRed().getMaxPlayers()+1);
			tbPlayer.getGame().getTeamBlue().setMaxPlayers(tbPlayer.getGame().getTeamBlue().getMaxPlayers()+1);
			tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
		}
	}

	@Override
	public void onInventoryRightClick(TeamBattlePlayer tbPlayer) {
		// players+1 < 2*cap is the same as players <= 2*(cap-1), so after the decrement the two
		// teams still hold everyone. With a cap of 3, 4 players pass (5 < 6) and the cap becomes
		// 2; 5 players fail (6 < 6).
		if((tbPlayer.getGame().getPlayers().size()+1<tbPlayer.getGame().getTeamRed().getMaxPlayers()*2) && tbPlayer.getGame().getTeamRed().getMaxPlayers() > 1) {
			tbPlayer.getGame().getTeamRed().setMaxPlayers(tbPlayer.getGame().getTeamRed().getMaxPlayers()-1);
			tbPlayer.getGame().getTeamBlue().setMaxPlayers(tbPlayer.getGame().getTeamBlue().getMaxPlayers()-1);
			tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
		}
	}

	@Override
	public void onInventoryMiddleClick(TeamBattlePlayer tbPlayer) {
		// Adds 10 only if the result stays within the arena maximum: with a maximum of 16, a cap
		// of 6 becomes 16, but a cap of 7 is refused.
		if(tbPlayer.getGame().getTeamRed().getMaxPlayers() <= tbPlayer.getGame().getArena().getSettings().getMaxTeamSize()-10) {
			tbPlayer.getGame().getTeamRed().setMaxPlayers(tbPlayer.getGame().getTeamRed().getMaxPlayers()+10);
			tbPlayer.getGame().getTeamBlue().setMaxPlayers(tbPlayer.getGame().getTeamBlue().getMaxPlayers()+10);
			tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
		}
	}

	@Override
	public void onInventoryShiftLeftClick(TeamBattlePlayer tbPlayer) {
		// The branches give each team half the player count by integer division, or that plus one.
		// For 6 players the first gives 3; for 5 the second gives 2+1=3; with no players both caps
		// become 0.
		if(ToolString.isEvenNumber(tbPlayer.getGame().getPlayers().size())) {
			tbPlayer.getGame().getTeamRed().setMaxPlayers(tbPlayer.getGame().getPlayers().size()/2);
			tbPlayer.getGame().getTeamBlue().setMaxPlayers(tbPlayer.getGame().getPlayers().size()/2);
		} else {
			tbPlayer.getGame().getTeamRed().setMaxPlayers((tbPlayer.getGame().getPlayers().size()/2)+1);
			tbPlayer.getGame().getTeamBlue().setMaxPlayers((tbPlayer.getGame().getPlayers().size()/2)+1);
		}
		tbPlayer.getBukkitPlayer().openInventory(getContent().getTool().getGameSettings_Inventory_OtherSettings(tbPlayer));
	}

}
