/*
 * Runs one team battle match as a lobby with two teams, a chosen arena and kit, shared environment
 * settings and invite and spectator lists. The constructor schedules a repeating countdown task
 * and adds the creator as the first player, and addPlayer and removePlayer keep team membership,
 * inventories and player visibility in step. Changes to weather, time, health and walk speed are
 * stored and pushed to players who are online now, and addPlayer applies them to anyone who joins
 * later. setStatus moves players into the arena when the match starts. stop removes every player
 * and the game's entities, cancels the task and clears the game's references.
 */
package de.valremex.teambattle.api.game;

import de.valremex.api.Content;
import de.valremex.api.tool.ToolPlayer;
import de.valremex.teambattle.TeamBattle;
import de.valremex.teambattle.api.arena.TeamBattleArena;
import de.valremex.teambattle.api.kit.TeamBattleKit;
import de.valremex.teambattle.api.player.TeamBattlePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitTask;

public class TeamBattleGame extends Content<TeamBattle> {

	private String id;
	private TeamBattlePlayer creator;
	private TeamBattleGameTeam teamRed;
	private TeamBattleGameTeam teamBlue;
	private TeamBattleArena arena;
	private TeamBattleKit kit;
	private TeamBattleGameStatus status;
	private WeatherType weatherType;
	/**
	 * Sent with setPlayerTime(..., false), so it is an absolute time that stays fixed for game
	 * players instead of following the world clock.
	 */
	private int worldTime;
	/**
	 * Used as both maximum and current health, so players start every change at full health.
	 */
	private double healthAmount;
	private float walkSpeed;
	private HashMap<PotionEffect, Boolean> effects;
	/**
	 * Joined players, offline ones included; getPlayers() filters this down to online players.
	 */
	private List<TeamBattlePlayer> playerList;
	private List<TeamBattlePlayer> invitedList;
	private List<TeamBattlePlayer> spectatorList;
	private TeamBattleGameCountdown countdown;
	/**
	 * Handle of the timer that runs countdown; stop() uses it to cancel the timer.
	 */
	private BukkitTask task;

	public TeamBattleGame(TeamBattle main, TeamBattlePlayer creator, TeamBattleArena arena) {
		super(main);

		// The ID is the creator's UUID string; setCreator keeps it that way by calling setGameID.
		this.id = creator.getUUID().toString();
		this.creator = creator;
		this.teamRed = new TeamBattleGameTeam(this, 1);
		this.teamBlue = new TeamBattleGameTeam(this, 1);
		this.arena = arena;
		// Defaults to the first registered kit, so the kit manager's list must not be empty or
		// get(0) throws.
		this.kit = getContent().getKitManager().getList().get(0);
		this.status = TeamBattleGameStatus.WAITING;
		this.weatherType = WeatherType.CLEAR;
		this.worldTime = 0;
		this.healthAmount = 20L;
		this.walkSpeed = 0.2F;
		this.effects =  new HashMap<>();
		this.playerList = new ArrayList<>();
		this.invitedList = new ArrayList<>();
		this.spectatorList = new ArrayList<>();
		this.countdown = new TeamBattleGameCountdown(this);
		// Runs the countdown every 20 ticks (about once a second) after a 20 tick delay, until
		// stop() cancels it.
		this.task = Bukkit.getScheduler().runTaskTimer(getContent().getPlugin(), this.countdown, 20L, 20L);

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game created. ID: '" + this.id + "'.");
		this.creator.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getGame_Created());
		// Called last so that teams, lists and settings already exist when the creator is placed
		// into a team.
		addPlayer(this.creator);
	}

	public String getID() { return this.id; }
	public TeamBattlePlayer getCreator() { return this.creator; }
	public TeamBattleGameTeam getTeamRed() { return this.teamRed; }
	public TeamBattleGameTeam getTeamBlue() { return this.teamBlue; }
	public TeamBattleArena getArena() { return this.arena; }
	public TeamBattleKit getKit() { return this.kit; }
	public TeamBattleGameStatus getStatus() { return this.status; }
	public WeatherType getWeatherType() { return this.weatherType; }
	public int getWorldTime() { return this.worldTime; }
	public double getHealthAmount() { return this.healthAmount; }
	public float getWalkSpeed() { return this.walkSpeed; }
	public HashMap<PotionEffect, Boolean> getEffects() { return this.effects; }

	public void setWeatherType(WeatherType weatherType) {
		Validate.notNull(weatherType);

		this.weatherType = weatherType;

		// Only online players are updated; players joining later receive the stored value in
		// addPlayer.
		for(TeamBattlePlayer game_Player : getPlayers())
			game_Player.getBukkitPlayer().setPlayerWeather(this.weatherType);
	}

	public void setWorldTime(int value) {
		Validate.notNull(value);

		this.worldTime = value;

		for(TeamBattlePlayer game_Player : getPlayers())
			game_Player.getBukkitPlayer().setPlayerTime(this.worldTime, false);
	}

	public void setHealthAmount(double value) {
		Validate.notNull(value);

		this.healthAmount = value;

		// Max health is set before health because Bukkit rejects a health value above the current
		// maximum, so raising from 20 to 40 would fail in the other order.
		for(TeamBattlePlayer game_Player : getPlayers()) {
			game_Player.getBukkitPlayer().setMaxHealth(this.healthAmount);
			game_Player.getBukkitPlayer().setHealth(this.healthAmount);
		}
	}

	public void setWalkSpeed(float value) {
		Validate.notNull(value);

		this.walkSpeed = value;

		for(TeamBattlePlayer game_Player : getPlayers())
			game_Player.getBukkitPlayer().setWalkSpeed(this.walkSpeed);
	}

	public List<TeamBattlePlayer> getPlayerList() { return this.playerList; }
	public List<TeamBattlePlayer> getInvitedList() { return this.invitedList; }
	public List<TeamBattlePlayer> getSpectatorList() { return this.spectatorList; }
	public TeamBattleGameCountdown getCountdown() { return this.countdown; }

	/**
	 * Returns a new list of only the online players, so callers may loop over it while the game's
	 * own lists change.
	 */
	public List<TeamBattlePlayer> getPlayers() {
		List<TeamBattlePlayer> playerList = new ArrayList<>();

		if(this.playerList.isEmpty()) {
			return playerList;
		} else {
			for(TeamBattlePlayer player : this.playerList) {
				if(player.getBukkitOfflinePlayer().isOnline()) playerList.add(player);
			}

			return playerList;
		}
	}

	public List<Player> getBukkitPlayers() {
		List<Player> bukkitPlayers = new ArrayList<>();

		for(TeamBattlePlayer player : getPlayers())
			bukkitPlayers.add(player.getBukkitPlayer());

		return bukkitPlayers;
	}

	public boolean hasCreator() {
		if(this.creator != null && this.creator.getBukkitOfflinePlayer().isOnline()) return true;
		return false;
	}

	/**
	 * Counts offline entries too; with team maximums of 1 and 1, a third join is refused once
	 * playerList holds 2 entries.
	 */
	public boolean isFull() {
		if(this.playerList.size() >= (getTeamRed().getMaxPlayers() + getTeamBlue().getMaxPlayers())) return true;
		return false;
	}

	public void setGameID(String id) {
		Validate.notNull(id);

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"ID changed. New ID: '" + id + "'.");
		this.id = id;
	}

	public boolean setArena(TeamBattleArena arena) {
		Validate.notNull(arena);

		// Refuses an arena already in use or one whose team size limit is below the red team's
		// maximum, e.g. a limit of 2 when the red team allows 3.
		if(arena.getSettings().getMaxTeamSize() < getTeamRed().getMaxPlayers() || arena.inUse()) return false;

		// The old arena is released before the new one is claimed, and the log below reads
		// this.arena before it is replaced, so it still names the old arena.
		this.arena.setUse(false);
		arena.setUse(true);

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Arena changed. From '" + this.arena.getName() + "' to '" + arena.getName() + "'.");

		this.arena = arena;

		// Online players are moved to the new arena's lobby so they are not left in the old one.
		for(TeamBattlePlayer player : getPlayers())
			player.getBukkitPlayer().teleport(this.arena.getSettings().getLobbyLocation());

		sendGlobalMessage(getContent().getMessageSettings().getGame_ArenaChanged(this.arena));

		return true;
	}

	public boolean setKit(TeamBattleKit kit) {
		Validate.notNull(kit);

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Kit changed. From '" + this.kit.getName() + "' to '" + kit.getName() + "'.");
		this.kit = kit;
		sendGlobalMessage(getContent().getMessageSettings().getGame_KitChanged(this.kit));

		return true;
	}

	public boolean setStatus(TeamBattleGameStatus _status) {
		Validate.notNull(_status);

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"GameStatus changed. From '" + this.status.toString() + "' to '" + _status.toString() + "'.");
		this.status = _status;

		// CIRCLE starts the match: each team goes to its own spawn point, then every online
		// player's inventory is cleared and the kit is equipped.
		if(this.status == TeamBattleGameStatus.CIRCLE) {
			sendGlobalMessage(getContent().getMessageSettings().getGame_Started());

			for(TeamBattlePlayer player : this.teamRed.getMemberList())
				player.getBukkitPlayer().teleport(this.arena.getSettings().getTeamRedNextLocation());

			for(TeamBattlePlayer player : this.teamBlue.getMemberList())
				player.getBukkitPlayer().teleport(this.arena.getSettings().getTeamBlueNextLocation());

			for(TeamBattlePlayer player : getPlayers()) {
				player.getBukkitPlayer().getInventory().clear();
				this.kit.equip(player);
				player.getBukkitPlayer().updateInventory();
			}

			return true;
		} else if(this.status == TeamBattleGameStatus.END) {
			sendGlobalMessage(getContent().getMessageSettings().getGame_Ended());
		}

		return true;
	}

	public boolean setCreator(TeamBattlePlayer player) {
		Validate.notNull(player);

		this.creator = player;

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Creator changed. Creator UUID: '" + this.creator.getUUID().toString() + "'.");

		// Keeps the game ID equal to the new creator's UUID.
		setGameID(creator.getUUID().toString());

		// The settings item in slot 0 is given only before the match begins (WAITING or LOADING).
		if(this.status == TeamBattleGameStatus.WAITING || this.status == TeamBattleGameStatus.LOADING) {
			this.creator.getBukkitPlayer().getInventory().setItem(0, this.getContent().getItems().getSettings());
			this.creator.getBukkitPlayer().updateInventory();
		}

		return true;
	}

	public boolean invitePlayer(TeamBattlePlayer player) {
		Validate.notNull(player);

		// Refuses a duplicate invite and anyone already playing and online, so neither side gets a
		// second message.
		if(this.invitedList.contains(player)) return false;
		if(getPlayers().contains(player)) return false;

		this.invitedList.add(player);
		this.creator.getBukkitPlayer().sendMessage(getContent().getMessageSettings()
				.getGame_Invite_Send(player.getBukkitPlayer()));
		player.getBukkitPlayer().sendMessage(getContent().getMessageSettings()
				.getGame_Invite_Received(this.creator.getBukkitPlayer()));

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Player invited. Player UUID: '" + player.getUUID().toString() + "'.");
		return true;
	}

	public boolean addPlayer(TeamBattlePlayer player) {
		Validate.notNull(player);

		// A player already in playerList, online or not, is not added again.
		if(this.playerList.contains(player)) return false;

		if(isFull()) {
			player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getGame_IsFull());
			return false;
		}

		player.setGame(this);
		// The player's previous state is saved before teleport and reset change it; removePlayer
		// later calls reset on the same status object.
		player.getLastPlayerStatus().save();
		player.getBukkitPlayer().teleport(this.arena.getSettings().getLobbyLocation());

		ToolPlayer.reset(player.getBukkitPlayer());
		player.getBukkitPlayer().setPlayerWeather(this.weatherType);
		player.getBukkitPlayer().setPlayerTime(this.worldTime, false);

		player.getBukkitPlayer().setMaxHealth(this.healthAmount);
		player.getBukkitPlayer().setHealth(this.healthAmount);
		player.getBukkitPlayer().setWalkSpeed(this.walkSpeed);

		// Any earlier invite, spectator entry or team membership is dropped first so the player
		// belongs to exactly one team.
		this.invitedList.remove(player);
		this.spectatorList.remove(player);
		this.teamBlue.removeMember(player);
		this.teamRed.removeMember(player);
		this.playerList.add(player);

		// Keeps the teams balanced: red 1 and blue 0 sends the player to blue, and equal sizes
		// send them to red, so the creator always starts on red.
		if(this.teamRed.size() > this.teamBlue.size()) {
			this.teamBlue.addMember(player);
		} else {
			this.teamRed.addMember(player);
		}

		// Only the creator gets the settings item in slot 0; everyone gets the leave item in slot
		// 8.
		if(this.creator == player)
			this.creator.getBukkitPlayer().getInventory().setItem(0, this.getContent().getItems().getSettings());

		player.getBukkitPlayer().getInventory().setItem(8, this.getContent().getItems().getSettings_Leave());
		player.getBukkitPlayer().updateInventory();

		// Every online player not in this game is hidden from the new player, and the game's
		// players are shown, so each game sees only itself.
		List<Player> otherPlayers = new ArrayList<>();

		for(Player online : Bukkit.getOnlinePlayers()) {
			TeamBattlePlayer onlinePlayer = getContent().getPlayerManager().getPlayer(online);

			if(getPlayers().contains(onlinePlayer)) continue;
			otherPlayers.add(online);
		}

		ToolPlayer.hide(player.getBukkitPlayer(), otherPlayers);
		ToolPlayer.show(player.getBukkitPlayer(), getBukkitPlayers());

		sendGlobalMessage(getContent().getMessageSettings().getGame_PlayerJoined(player.getBukkitPlayer()));

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Player added. Player UUID: '" + player.getUUID().toString() + "'.");
		return true;
	}

	public boolean addSpectator(TeamBattlePlayer player) {
		Validate.notNull(player);

		if(this.spectatorList.contains(player)) return false;

		// A spectator is made creative and flying but keeps any playerList entry; only invites and
		// team membership are cleared.
		player.getBukkitPlayer().setHealth(this.healthAmount);
		player.getBukkitPlayer().setFoodLevel(20);
		player.getBukkitPlayer().setGameMode(GameMode.CREATIVE);
		if(!player.getBukkitPlayer().isFlying()) player.getBukkitPlayer().setFlying(true);

		this.invitedList.remove(player);
		this.teamBlue.removeMember(player);
		this.teamRed.removeMember(player);
		this.spectatorList.add(player);

		// Online game players stop seeing the spectator.
		for(Player pl : getBukkitPlayers())
			pl.hidePlayer(player.getBukkitPlayer());

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Specator added. Specator UUID: '" + player.getUUID().toString() + "'.");
		return true;
	}

	public void removePlayer(TeamBattlePlayer player) {
		Validate.notNull(player);

		// The player is reset and detached from the game before leaving the lists, and the saved
		// status is reset.
		ToolPlayer.reset(player.getBukkitPlayer());

		player.setGame(null);
		player.getLastPlayerStatus().reset();

		this.invitedList.remove(player);
		this.spectatorList.remove(player);
		this.teamBlue.removeMember(player);
		this.teamRed.removeMember(player);
		this.playerList.remove(player);

		// The leaver is shown to everyone again, then hidden from the game's remaining players.
		ToolPlayer.showGlobal(player.getBukkitPlayer());
		ToolPlayer.hide(player.getBukkitPlayer(), getBukkitPlayers());

		sendGlobalMessage(getContent().getMessageSettings().getGame_PlayerLeaved(player.getBukkitPlayer()));
		player.getBukkitPlayer().sendMessage(getContent().getMessageSettings().getCommand_LeavedGame());

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game: '" + this.id + "' " +
					"Player removed. Player UUID: '" + player.getUUID().toString() + "'.");

		// If the creator left, the first remaining online player becomes creator; if no one is
		// left the game stops.
		if(getCreator() == player) {
			if(getPlayers().size() > 0) {
				for(TeamBattlePlayer pl : getPlayers())
					if(pl != this.creator) { setCreator(pl); break; }
			} else {
				this.stop();
			}
		}
	}

	public void sendGlobalMessage(String... strings) {
		for(TeamBattlePlayer player : getPlayers())
			player.getBukkitPlayer().sendMessage(strings);
	}

	/**
	 * Guards stop() against running twice, e.g. when stop removes the last player and removePlayer
	 * calls stop() again, which then returns at once.
	 */
	private boolean stop = false;
	
	public void stop() {
		if(stop) return;
		stop = true;
		
		// getPlayers() returns a copy, so removePlayer can change playerList during this loop
		// without breaking it.
		for(TeamBattlePlayer player : getPlayers())
			removePlayer(player);

		// Remove every entity that was spawned for this game
		for(World world : Bukkit.getWorlds()) {
			for(Entity entity : world.getEntities()) {
				// An entity counts only if the first value of its TeamBattleEntity metadata is
				// this exact game object, so other games' entities stay.
				if(entity.hasMetadata("TeamBattleEntity")) {
					TeamBattleGame metadataGame = (TeamBattleGame) entity.getMetadata("TeamBattleEntity").get(0).
							value();

	                if(this == metadataGame) entity.remove();
				}
			}
		}

		if(getContent().getSettings().isDebug())
			getContent().getPlugin().getLogger().log(Level.INFO, "[Debug] Game stopped. Game ID '"
					+ this.id + "'.");

		// The task is cancelled and the game removed from the manager while id is still set,
		// because removeGame looks it up by id.
		Bukkit.getScheduler().cancelTask(this.task.getTaskId());
		getContent().getGameManager().removeGame(this.id);
		this.invitedList.clear();
		this.spectatorList.clear();
		this.arena.setUse(false);
		
		// After this the game's getters return null, so a stopped game must not be used again.
		this.id = null;
		this.creator = null;
		this.teamRed = null;
		this.teamBlue = null;
		this.arena = null;
		this.kit = null;
		this.status = null;
		this.invitedList = null;
		this.spectatorList = null;
		this.countdown = null;
		this.task = null;
	}
}
