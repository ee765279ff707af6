/*
 * Exposes one arena's settings file as typed getters and setters over dotted keys in three groups.
 * The Arena group gates entry by permission, the Game group holds team size and gameplay rules,
 * and the Location group holds the lobby and the team spawns. Each accessor looks its key up again
 * through the typed SettingManager lookups on every call, so its key string must match one
 * registered in addDefaultSettings. The team spawn lists are read through getNext and changed
 * through add and clear.
 */
package de.valremex.teambattle.api.arena;

import de.valremex.api.setting.SettingManager;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class TeamBattleArenaSettings extends SettingManager {
    
    public TeamBattleArenaSettings(File file) {
        super(file);
        
        // The defaults are registered right after the file is handed to the superclass, so each
        // key the getters read is registered once construction returns.
        addDefaultSettings();
    }
    
    public boolean hasPermission() {
        return getSettingBoolean("Arena.HasPermission").get();
    }
    
    public String getPermission() {
        return getSettingString("Arena.Permission").get();
    }
    
    public int getMaxTeamSize() {
        return getSettingInteger("Game.MaxTeamSize").get();
    }
    
    public boolean isDropAllowed() {
        return getSettingBoolean("Game.DropAllowed").get();
    }
    
    public boolean isPickUpAllowed() {
        return getSettingBoolean("Game.PickUpAllowed").get();
    }
    
    public boolean isLookedInventory() {
        return getSettingBoolean("Game.LookedInventory").get();
    }
    
    public boolean isHunger() {
        return getSettingBoolean("Game.Hunger").get();
    }
    
    public boolean isCompassTracking() {
        return getSettingBoolean("Game.CompassTracking").get();
    }
    
    public int getCompassTrackingRadius() {
        return getSettingInteger("Game.CompassTrackingRadius").get();
    }
    
    /**
     * Max team size is the only Game value with a setter here; the other game rules can only be
     * read.
     */
    public void setMaxTeamSize(int value) {
        getSettingInteger("Game.MaxTeamSize").set(value);
    }
    
    public Location getLobbyLocation() {
        return getSettingLocation("Location.Lobby").get();
    }
    
    public void setLobbyLocation(Location location) {
        getSettingLocation("Location.Lobby").set(location);
    }
    
    public Location getTeamRedNextLocation() {
        return getSettingLocationList("Location.TeamRed").getNext();
    }
    
    public void addTeamRedLocation(Location location) {
        getSettingLocationList("Location.TeamRed").add(location);
    }
    
    public void clearTeamRedLocation() {
        getSettingLocationList("Location.TeamRed").clear();
    }
    
    public Location getTeamBlueNextLocation() {
        return getSettingLocationList("Location.TeamBlue").getNext();
    }
    
    public void addTeamBlueLocation(Location location) {
        getSettingLocationList("Location.TeamBlue").add(location);
    }
    
    public void clearTeamBlueLocation() {
        getSettingLocationList("Location.TeamBlue").clear();
    }
    
    @Override
    public void addDefaultSettings() {
        addSetting("Arena.HasPermission", false);
        addSetting("Arena.Permission", "arena.i.dont.know");
        
        addSetting("Game.MaxTeamSize", 1);
        addSetting("Game.DropAllowed", false);
        addSetting("Game.PickUpAllowed", false);
        addSetting("Game.LookedInventory", true);
        addSetting("Game.Hunger", false);
        addSetting("Game.CompassTracking", false);
        addSetting("Game.CompassTrackingRadius", 500);
        
        // All three location defaults use the spawn of the first loaded world.
        // Bukkit.getWorlds().get(0) throws IndexOutOfBoundsException when no world is loaded, so
        // this object must be built after worlds are loaded.
        addSetting("Location.Lobby", Bukkit.getWorlds().get(0).getSpawnLocation());
        // Each team starts with a one-element list holding that same spawn, so a spawn list is
        // registered for both teams before any add call. Arrays.asList returns a fixed-size list.
        addSetting("Location.TeamRed", Arrays.asList(Bukkit.getWorlds().get(0).getSpawnLocation()));
        addSetting("Location.TeamBlue", Arrays.asList(Bukkit.getWorlds().get(0).getSpawnLocation()));
        
        // repair is called last, after every default key has been added.
        repair();
    }
    
}
