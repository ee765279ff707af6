/*
 * Represents one named arena for the TeamBattle content, pairing an in-use flag with a settings
 * object backed by a YAML file named after the arena. The flag starts false and changes only
 * through setUse. The constructor reads the plugin name to build the file path, so the plugin must
 * be reachable when an arena is created.
 */
package de.valremex.teambattle.api.arena;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;

import java.io.File;
import java.util.logging.Level;

public class TeamBattleArena extends Content<TeamBattle> {
    
    private String name;
    private boolean inUse;
    private TeamBattleArenaSettings settings;
    
    public TeamBattleArena(TeamBattle content, String name) {
        super(content);
        
        this.name = name;
        this.inUse = false;
        // For an arena named "castle" and a plugin named TeamBattle, this resolves to
        // plugins/TeamBattle/Arenas/castle.yml, relative to the working directory.
        this.settings = new TeamBattleArenaSettings(new File("plugins/" + getContent().getPlugin().getName() + "/Arenas/", this.name + ".yml"));
        
        // The creation message is logged only when the content's debug setting is on.
        if(getContent().getSettings().isDebug()) {
            getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Arena created. Arena name: '" + this.name + "'");
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    public boolean inUse() {
        return this.inUse;
    }
    
    public TeamBattleArenaSettings getSettings() {
        return this.settings;
    }
    
    public void setUse(boolean value) {
        this.inUse = value;
    }
    
}
