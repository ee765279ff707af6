/*
 * Builds two settings menus for a player as inventories created with size argument 5. The first
 * places an item for each qualifying registered setting entry at that entry's own slot. The second
 * puts the current values of the player's game into fixed slots. Both finish by calling the fill
 * helper with a blank-named pane whose data value is 15.
 */
package de.valremex.teambattle;

import de.valremex.api.Content;
import de.valremex.api.tool.ToolInventory;
import de.valremex.api.tool.ToolItem;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSetting;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class TeamBattleTool extends Content<TeamBattle> {

    public TeamBattleTool(TeamBattle content) {
        super(content);
    }
    
    public Inventory getGameSettings_Inventory(TeamBattlePlayer tbPlayer) {
        Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_Settings(), 5);
        
        for(TeamBattleInvGameSetting invGameSetting : getContent().getInvGameSettingManager().getList()) {
            // Entries named "GameSettings" in any letter case, and entries that are not normal,
            // are skipped. If two shown entries share a slot, the later one in the list replaces
            // the earlier.
            if(!invGameSetting.getName().equalsIgnoreCase("GameSettings") && invGameSetting.isNormal()) {
                inv.setItem(invGameSetting.getInventorySlot(), invGameSetting.getItemStack(tbPlayer));
            }
        }
        
        ToolInventory.fillInventory(inv, ToolItem.createItemStack(Material.STAINED_GLASS_PANE, 1, (short) 0, (byte) 15, " "));
        
        return inv;
    }
    
    public Inventory getGameSettings_Inventory_OtherSettings(TeamBattlePlayer tbPlayer) {
        Inventory inv = ToolInventory.createInventory(getContent().getNameSettings().getGame_Inventory_OtherSettings(), 5);
        
        // The team size shown comes only from the red team's maximum player count.
        inv.setItem(10, getContent().getItems().getSettings_Other_TeamSize(tbPlayer.getGame().getTeamRed().getMaxPlayers()));
        inv.setItem(13, getContent().getItems().getSettings_Other_HealthAmount(tbPlayer.getGame().getHealthAmount()));
        inv.setItem(16, getContent().getItems().getSettings_Other_WalkSpeed(tbPlayer.getGame().getWalkSpeed()));
        inv.setItem(28, getContent().getItems().getSettings_Other_WeatherType(tbPlayer.getGame().getWeatherType()));
        inv.setItem(31, getContent().getItems().getSettings_Other_WorldTime(tbPlayer.getGame().getWorldTime()));
        // Slot 34 holds the item for going back to the game settings.
        inv.setItem(34, getContent().getItems().getSettings_BackToGameSettings());
        
        ToolInventory.fillInventory(inv, ToolItem.createItemStack(Material.STAINED_GLASS_PANE, 1, (short) 0, (byte) 15, " "));
        
        return inv;
    }
    
}
