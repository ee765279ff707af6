/*
 * Wraps a Bukkit OfflinePlayer together with its own settings store. Both are set once in the
 * constructor and returned unchanged by the getters.
 */
package de.valremex.teambattle.api.player;

import de.valremex.api.Content;
import de.valremex.teambattle.TeamBattle;

import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.OfflinePlayer;

public class TeamBattleOfflinePlayer extends Content<TeamBattle> {
	
	private OfflinePlayer player;
	private TeamBattleOfflinePlayerSettings settings;
	
	public TeamBattleOfflinePlayer(TeamBattle content, OfflinePlayer player) {
		super(content);
		
		this.player = player;
		// The settings file lives at plugins/<plugin name>/Players/<uuid>/Data.yml, so each player
		// UUID gets its own folder under the plugin directory.
		this.settings = new TeamBattleOfflinePlayerSettings("plugins/" + getContent().getPlugin().getName() + "/Players/" + this.player.getUniqueId().toString() + "/", "Data.yml");
		
		if (getContent().getSettings().isDebug()) {
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] OfflinePlayer created. UUID: '" + getUUID().toString() + "'.");
		}
	}
	
	public UUID getUUID() {
		return this.player.getUniqueId();
	}
	
	public TeamBattleOfflinePlayerSettings getSettings() {
		return this.settings;
	}
	
	public OfflinePlayer getBukkitOfflinePlayer() {
		return this.player;
	}
	
}
