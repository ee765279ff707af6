/*
 * On enable, builds TeamBattle, which registers the listeners and the command.
 */
package de.valremex.teambattle;

import org.bukkit.plugin.java.JavaPlugin;

public class TeamBattlePlugin extends JavaPlugin {
	
	@Override
	public void onEnable() {
		new TeamBattle(this);
	}
	
}
