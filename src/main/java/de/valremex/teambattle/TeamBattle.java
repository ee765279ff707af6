/*
 * Assembles the plug-in when it is enabled. It reads Settings.yml, Messages.yml, Names.yml,
 * GameSettings.yml and Items.yml from the plug-in's folder, builds the tool and the six managers,
 * then registers five event listeners and the teambattle command executor. Each of those parts
 * receives this object and reaches the others through the getters, so it acts as their shared hub.
 * The constructor's order matters: the settings exist before any manager is built, and the
 * listeners and the command are attached only after every field is set.
 */
package de.valremex.teambattle;

import de.valremex.api.Basic;
import de.valremex.teambattle.api.invgamesetting.TeamBattleInvGameSettingManager;
import de.valremex.teambattle.command.TeamBattleCommand;
import de.valremex.teambattle.command.TeamBattleSubCommandManager;
import de.valremex.teambattle.listener.ExtraListener;
import de.valremex.teambattle.listener.PlayerDamageListener;
import de.valremex.teambattle.listener.PlayerDeathListener;
import de.valremex.teambattle.listener.PlayerInteractListener;
import de.valremex.teambattle.listener.PlayerInventoryListener;
import de.valremex.teambattle.manager.TeamBattleArenaManager;
import de.valremex.teambattle.manager.TeamBattleGameManager;
import de.valremex.teambattle.manager.TeamBattleKitManager;
import de.valremex.teambattle.manager.TeamBattlePlayerManager;
import de.valremex.teambattle.settings.TeamBattleGameSettings;
import de.valremex.teambattle.settings.TeamBattleItems;
import de.valremex.teambattle.settings.TeamBattleMessageSettings;
import de.valremex.teambattle.settings.TeamBattleNameSettings;
import de.valremex.teambattle.settings.TeamBattleSettings;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class TeamBattle extends Basic<TeamBattlePlugin> {
	
	/**
	 * Every field is assigned once, in the constructor, and afterwards is only read through the
	 * getters below.
	 */
	private TeamBattleSettings settings;
	private TeamBattleMessageSettings messageSettings;
	private TeamBattleNameSettings nameSettings;
	private TeamBattleGameSettings gameSettings;
	private TeamBattleItems items;
	private TeamBattleTool tool;
	private TeamBattleKitManager kitManager;
	private TeamBattleArenaManager arenaManager;
	private TeamBattleGameManager gameManager;
	private TeamBattlePlayerManager playerManager;
	private TeamBattleSubCommandManager subCommandManager;
	private TeamBattleInvGameSettingManager invGameSettingManager;
	
	public TeamBattle(TeamBattlePlugin content) {
		super(content);
		
		// The path is relative to the server's working directory: for a plug-in named TB, the
		// settings file resolves to plugins/TB/Settings.yml.
		String folder = "plugins/" + getPlugin().getName() + "/";
		
		this.settings = new TeamBattleSettings(new File(folder, "Settings.yml"));
		this.messageSettings = new TeamBattleMessageSettings(new File(folder, "Messages.yml"));
		this.nameSettings = new TeamBattleNameSettings(new File(folder, "Names.yml"));
		this.gameSettings = new TeamBattleGameSettings(this, new File(folder, "GameSettings.yml"));
		this.items = new TeamBattleItems(folder, "Items.yml");
		
		// Each of these receives this while later fields are still unset, so a constructor here
		// that reads the getter of a part built after it gets null; e.g. the kit manager sees no
		// arena manager yet.
		this.tool = new TeamBattleTool(this);
		this.kitManager = new TeamBattleKitManager(this);
		this.arenaManager = new TeamBattleArenaManager(this);
		this.gameManager = new TeamBattleGameManager(this);
		this.playerManager = new TeamBattlePlayerManager(this);
		this.subCommandManager = new TeamBattleSubCommandManager(this);
		this.invGameSettingManager = new TeamBattleInvGameSettingManager(this);
		
		// The listeners get this only after all fields are set, so anything they read from the
		// getters in their constructors is present.
		addListener(Bukkit.getPluginManager());
		addCommands();
	}
	
	public TeamBattleSettings getSettings() { return this.settings; }
	public TeamBattleMessageSettings getMessageSettings() { return this.messageSettings; }
	public TeamBattleNameSettings getNameSettings() { return this.nameSettings; }
	public TeamBattleGameSettings getGameSettings() { return this.gameSettings; }
	public TeamBattleItems getItems() { return this.items; }
	public TeamBattleTool getTool() { return this.tool; }
	public TeamBattleKitManager getKitManager() { return this.kitManager; }
	public TeamBattleArenaManager getArenaManager() { return this.arenaManager; }
	public TeamBattleGameManager getGameManager() { return this.gameManager; }
	public TeamBattlePlayerManager getPlayerManager() { return this.playerManager; }
	public TeamBattleSubCommandManager getSubCommandManager() { return this.subCommandManager; }
	public TeamBattleInvGameSettingManager getInvGameSettingManager() { return this.invGameSettingManager; }
	
	@Override
	public void addListener(PluginManager pluginManager) {
		// These are registered under the plug-in, so Bukkit drops these handlers when the plug-in
		// is disabled.
		pluginManager.registerEvents(new ExtraListener(this), getPlugin());
		pluginManager.registerEvents(new PlayerDamageListener(this), getPlugin());
		pluginManager.registerEvents(new PlayerDeathListener(this), getPlugin());
		pluginManager.registerEvents(new PlayerInteractListener(this), getPlugin());
		pluginManager.registerEvents(new PlayerInventoryListener(this), getPlugin());
	}
	
	@Override
	public void addCommands() {
		// The teambattle command must be declared in plugin.yml; otherwise getCommand gives null
		// and this call throws a NullPointerException.
		getPlugin().getCommand("teambattle").setExecutor(new TeamBattleCommand(this));
	}
	
}
