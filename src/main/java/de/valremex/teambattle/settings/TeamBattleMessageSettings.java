/*
 * Builds the chat texts of a team battle plugin from a settings file, keyed by dotted paths such
 * as "Command.ArenaCreated" or "Game.StartsIn". The constructor hands the file to SettingManager
 * and then registers a default text for every key this class reads. Each getter looks its key up
 * on every call, prepends the "Prefix" text (except getMessageFormat) and swaps lowercase markers
 * of the form xnamex for the values it is given. Colour codes written with '&' pass through
 * unchanged, because no method here translates them.
 */
package de.valremex.teambattle.settings;

import de.valremex.api.setting.SettingManager;
import de.valremex.teambattle.api.arena.TeamBattleArena;
import de.valremex.teambattle.api.kit.TeamBattleKit;

import java.io.File;

import org.bukkit.entity.Player;

public class TeamBattleMessageSettings extends SettingManager {

	/**
	 * addDefaultSettings runs only after super(file) has returned, so the defaults are registered
	 * on a manager that already holds its file.
	 */
	public TeamBattleMessageSettings(File file) {
		super(file);
		addDefaultSettings();
	}

	/**
	 * Looked up on every call, so each prefixed getter makes one extra lookup. With the defaults
	 * it yields "&0[&2TeamBattle&0]&r ", whose trailing "&r " resets the colour and leaves a space
	 * before the message body.
	 */
	public String getPrefix() {
		return getSettingString("Prefix").get();
	}

	/**
	 * Fills the chat line template and adds no prefix. Markers are substituted arena first, player
	 * second and message last, so the text a player types is never scanned for xarenax or
	 * xplayerx. With the default template, arena "Desert", player "p1" and message "hi" give
	 * "&0[&8Desert&0] &7p1: &fhi". A null arena throws NullPointerException at getName(), and a
	 * null name or message makes the replace calls throw as well.
	 */
	public String getMessageFormat(TeamBattleArena arena, String playername, String msg) {
		// the chat text is inserted literally so that '$' or '\' in it are not read as group references
		return getSettingString("MessageFormat").get().replace("xarenax", arena.getName())
				.replaceAll("xplayerx", playername).replace("xmsgx", msg);
	}

	public String getCommand_NoPermission() {
		return getPrefix() + getSettingString("Command.NoPermission").get();
	}

	public String getCommand_HasAlreadyGame() {
		return getPrefix() + getSettingString("Command.HasAlreadyGame").get();
	}

	public String getCommand_HasNoGame() {
		return getPrefix() + getSettingString("Command.HasNoGame").get();
	}

	public String getCommand_NoCreator() {
		return getPrefix() + getSettingString("Command.NoCreator").get();
	}

	public String getCommand_GameStarted() {
		return getPrefix() + getSettingString("Command.GameStarted").get();
	}

	public String getCommand_AlreadyGameStarted() {
		// The method name says Started, but the key read is "Command.AlreadyGameStarting", which
		// is the key registered in addDefaultSettings. Renaming either side alone would leave this
		// lookup without its registered default.
		return getPrefix() + getSettingString("Command.AlreadyGameStarting").get();
	}

	public String getCommand_LeavedGame() {
		return getPrefix() + getSettingString("Command.LeavedGame").get();
	}

	/**
	 * Takes a plain string rather than a Player, so it can echo whatever name the caller passes.
	 */
	public String getCommand_UnknownPlayer(String player) {
		return getPrefix() + getSettingString("Command.UnknownPlayer").get().replace("xplayerx", player);
	}

	/**
	 * Both replace and replaceAll swap every occurrence of the marker, not only the first.
	 * replaceAll matches the marker as a regular expression, and for a plain lowercase word like
	 * xtargetx that finds the same spots.
	 */
	public String getCommand_TargetNoCreator(Player target) {
		return getPrefix() + getSettingString("Command.TargetNoCreator").get().replaceAll("xtargetx", target.getName());
	}

	public String getCommand_TargetHasNoGame(Player target) {
		return getPrefix() + getSettingString("Command.TargetHasNoGame").get().replaceAll("xtargetx", target.getName());
	}

	/**
	 * With the default texts, "Desert" gives "&0[&2TeamBattle&0]&r &2Arena: Desert created."; the
	 * arena getters that follow build their text the same way and differ only in key.
	 */
	public String getCommand_ArenaCreated(String arena) {
		return getPrefix() + getSettingString("Command.ArenaCreated").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaRemoved(String arena) {
		return getPrefix() + getSettingString("Command.ArenaRemoved").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaNotFound(String arena) {
		return getPrefix() + getSettingString("Command.ArenaNotFound").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaAlreadyExists(String arena) {
		return getPrefix() + getSettingString("Command.ArenaAlreadyExists").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaSetLobby(String arena) {
		return getPrefix() + getSettingString("Command.ArenaSetLobby").get().replace("xarenax", arena);
	}

	/**
	 * The int becomes text through string concatenation, so 4 becomes "4" and -1 becomes "-1", and
	 * no range is checked here. With the defaults, arena "Desert" and 4 give the prefix plus
	 * "&2Arena: Desert. Max teamsize set to 4."
	 */
	public String getCommand_ArenaSetMaxTeamSize(String arena, int teamsize) {
		return getPrefix() + getSettingString("Command.ArenaSetMaxTeamSize").get().replace("xarenax", arena)
				.replaceAll("xmaxteamsizex", "" + teamsize);
	}

	public String getCommand_ArenaTeamRedAdd(String arena) {
		return getPrefix() + getSettingString("Command.ArenaTeamRedAdd").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaTeamBlueAdd(String arena) {
		return getPrefix() + getSettingString("Command.ArenaTeamBlueAdd").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaTeamRedClear(String arena) {
		return getPrefix() + getSettingString("Command.ArenaTeamRedClear").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaTeamBlueClear(String arena) {
		return getPrefix() + getSettingString("Command.ArenaTeamBlueClear").get().replace("xarenax", arena);
	}

	public String getCommand_ArenaMaxTeamSizeChanged(String arena, int maxTeamsize) {
		return getPrefix() + getSettingString("Command.ArenaMaxTeamSizeChanged").get().replace("xarenax", arena)
				.replaceAll("xmaxteamsizex", "" + maxTeamsize);
	}

	/**
	 * The number arrives as a string, so the text is shown exactly as passed, for example "abc".
	 */
	public String getCommand_UnknownNumber(String number) {
		return getPrefix() + getSettingString("Command.UnknownNumber").get().replace("xnumberx", number);
	}

	public String getCommand_GameNotInvited() {
		return getPrefix() + getSettingString("Command.GameNotInvited").get();
	}

	public String getCommand_NotFreeArena() {
		return getPrefix() + getSettingString("Command.NotFreeArena").get();
	}

	/**
	 * Kit messages mirror the arena ones but use the xkitx marker, so a template edited to say
	 * xarenax here would keep its marker unfilled.
	 */
	public String getCommand_KitCreated(String kit) {
		return getPrefix() + getSettingString("Command.KitCreated").get().replace("xkitx", kit);
	}

	public String getCommand_KitRemoved(String kit) {
		return getPrefix() + getSettingString("Command.KitRemoved").get().replace("xkitx", kit);
	}

	public String getCommand_KitNotFound(String kit) {
		return getPrefix() + getSettingString("Command.KitNotFound").get().replace("xkitx", kit);
	}

	public String getCommand_KitAlreadyExists(String kit) {
		return getPrefix() + getSettingString("Command.KitAlreadyExists").get().replace("xkitx", kit);
	}

	public String getCommand_KitSetEquipment(String kit) {
		return getPrefix() + getSettingString("Command.KitSetEquipment").get().replace("xkitx", kit);
	}

	public String getCommand_KitSetItem(String kit) {
		return getPrefix() + getSettingString("Command.KitSetItem").get().replace("xkitx", kit);
	}

	public String getCommand_KitNoItemInHand() {
		return getPrefix() + getSettingString("Command.KitNoItemInHand").get();
	}

	/**
	 * The marker filled here is xopponentx, taken from the given player's name, so for "p2" the
	 * default reads "&2p2 has accepted the invitation."
	 */
	public String getGame_Invite_AcceptedPlayer(Player bukkitOpponent) {
		return getPrefix() + getSettingString("Game.Invite.AcceptedPlayer").get().replaceAll("xopponentx",
				bukkitOpponent.getName());
	}

	public String getGame_Invite_AcceptedOpponent() {
		return getPrefix() + getSettingString("Game.Invite.AcceptedOpponent").get();
	}

	public String getGame_Invite_Send(Player bukkitReceiver) {
		return getPrefix() + getSettingString("Game.Invite.Send").get().replaceAll("xinvitedx",
				bukkitReceiver.getName());
	}

	/**
	 * The default text holds xplayerx twice and both are filled, so an invite from "p1" ends in
	 * "&a/teambattle accept p1".
	 */
	public String getGame_Invite_Received(Player bukkitPlayer) {
		return getPrefix() + getSettingString("Game.Invite.Received").get().replaceAll("xplayerx",
				bukkitPlayer.getName());
	}

	public String getGame_NotEnoughPlayer() {
		return getPrefix() + getSettingString("Game.NotEnoughPlayer").get();
	}

	public String getGame_IsFull() {
		return getPrefix() + getSettingString("Game.IsFull").get();
	}

	public String getGame_Team_Red_Won() {
		return getPrefix() + getSettingString("Game.Team.Red.Won").get();
	}

	public String getGame_Team_Blue_Won() {
		return getPrefix() + getSettingString("Game.Team.Blue.Won").get();
	}

	/**
	 * The seconds are inserted without any plural handling, so 10 gives "The Game starts in 10
	 * Seconds." and 1 gives "1 Seconds."
	 */
	public String getGame_StartsIn(int seconds) {
		return getPrefix() + getSettingString("Game.StartsIn").get().replaceAll("xsecondsx", seconds + "");
	}

	public String getGame_Started() {
		return getPrefix() + getSettingString("Game.Started").get();
	}

	public String getGame_EndsIn(int seconds) {
		return getPrefix() + getSettingString("Game.EndsIn").get().replaceAll("xsecondsx", seconds + "");
	}

	public String getGame_Ended() {
		return getPrefix() + getSettingString("Game.Ended").get();
	}

	/**
	 * Unlike the Command arena getters, this one takes the arena object and reads its name itself.
	 */
	public String getGame_ArenaChanged(TeamBattleArena arena) {
		return getPrefix() + getSettingString("Game.ArenaChanged").get().replace("xarenax", arena.getName());
	}

	public String getGame_KitChanged(TeamBattleKit kit) {
		return getPrefix() + getSettingString("Game.KitChanged").get().replace("xkitx", kit.getName());
	}

	public String getGame_Created() {
		return getPrefix() + getSettingString("Game.Created").get();
	}

	/**
	 * The method is named PlayerJoined while the key is "Game.Joined", and likewise Leaved below,
	 * so searches by method name will not find the key.
	 */
	public String getGame_PlayerJoined(Player player) {
		return getPrefix() + getSettingString("Game.Joined").get().replaceAll("xplayerx", player.getName());
	}

	public String getGame_PlayerLeaved(Player player) {
		return getPrefix() + getSettingString("Game.Leaved").get().replaceAll("xplayerx", player.getName());
	}

	/**
	 * Registers a default text for each key the getters read, then calls repair once after the
	 * last addSetting call, so it runs with the full set of keys in place. A new getter needs its
	 * key added here too, or its key has no entry registered by this class.
	 */
	@Override
	public void addDefaultSettings() {
		addSetting("Prefix", "&0[&2TeamBattle&0]&r ");
		// Template for getMessageFormat; it carries xarenax, xplayerx and xmsgx and is the only
		// text that gets no prefix.
		addSetting("MessageFormat", "&0[&8xarenax&0] &7xplayerx: &fxmsgx");
		addSetting("Command.NoPermission", "&4You dont have permission.");
		addSetting("Command.HasAlreadyGame", "&4You have already a Game.");
		addSetting("Command.HasNoGame", "&4You are not in a Game.");
		addSetting("Command.NoCreator", "&4You are dont the creator.");
		addSetting("Command.GameStarted", "&2Game started.");
		addSetting("Command.AlreadyGameStarting", "&4Game already started.");
		addSetting("Command.LeavedGame", "&2You leaved the Game.");
		addSetting("Command.UnknownPlayer", "&4Unknown Player: &cxplayerx");
		addSetting("Command.TargetNoCreator", "&4xtargetx is dont the creator of their game.");
		addSetting("Command.TargetHasNoGame", "&4xtargetx is dont in a game.");
		addSetting("Command.ArenaCreated", "&2Arena: xarenax created.");
		addSetting("Command.ArenaRemoved", "&2Arena: xarenax removed.");
		addSetting("Command.ArenaNotFound", "&4Arena: xarenax dont found.");
		addSetting("Command.ArenaAlreadyExists", "&4Arena: xarenax aleady exists.");
		addSetting("Command.ArenaSetLobby", "&2Arena: xarenax. Lobby set.");
		addSetting("Command.ArenaSetMaxTeamSize", "&2Arena: xarenax. Max teamsize set to xmaxteamsizex.");
		addSetting("Command.ArenaTeamRedAdd", "&2Arena: xarenax. Team red location added.");
		addSetting("Command.ArenaTeamBlueAdd", "&2Arena: xarenax. Team blue location added.");
		addSetting("Command.ArenaTeamRedClear", "&2Arena: xarenax. Team red locations cleared.");
		addSetting("Command.ArenaTeamBlueClear", "&2Arena: xarenax. Team blue locations cleared.");
		addSetting("Command.ArenaMaxTeamSizeChanged", "&2Arena: xarenax. Max teamsize changed to: xmaxteamsizex.");
		addSetting("Command.UnknownNumber", "&4 Unknown number: &cxnumberx");
		addSetting("Command.GameNotInvited", "&4You are not invited.");
		addSetting("Command.NotFreeArena", "&4There are no free arenas.");
		addSetting("Command.KitCreated", "&2Kit: xkitx created.");
		addSetting("Command.KitRemoved", "&2Kit: xkitx removed.");
		addSetting("Command.KitNotFound", "&4Kit: xkitx dont found.");
		addSetting("Command.KitAlreadyExists", "&4Kit: xkitx aleady exists.");
		addSetting("Command.KitSetEquipment", "&2Kit: xkitx equipment set.");
		addSetting("Command.KitSetItem", "&2Kit: xkitx item set.");
		addSetting("Command.KitNoItemInHand", "&4You have no item in your hand.");
		addSetting("Game.Invite.AcceptedPlayer", "&2xopponentx has accepted the invitation.");
		addSetting("Game.Invite.AcceptedOpponent", "&2You have accepted the invitation.");
		addSetting("Game.Invite.Send", "&2You invited xinvitedx to the game.");
		addSetting("Game.Invite.Received", "&2You got an invitation from xplayerx. &a/teambattle accept xplayerx");
		addSetting("Game.StartsIn", "&2The Game starts in xsecondsx Seconds.");
		addSetting("Game.Started", "&2The Game is started.");
		addSetting("Game.EndsIn", "&2The Game ends in xsecondsx Seconds.");
		addSetting("Game.Ended", "&2The Game ends.");
		addSetting("Game.IsFull", "&4Game is full.");
		addSetting("Game.Team.Red.Won", "&2Team &4&lRED &2has won.");
		addSetting("Game.Team.Blue.Won", "&2Team &1&lBLUE &2has won.");
		addSetting("Game.ArenaChanged", "&2The Arena changed to: &cxarenax");
		addSetting("Game.KitChanged", "&2The Kit changed to: &cxkitx");
		addSetting("Game.Created", "&2You created a Game.");
		addSetting("Game.Joined", "&2xplayerx joined the Game.");
		addSetting("Game.Leaved", "&2xplayerx leaved the Game.");
		addSetting("Game.NotEnoughPlayer", "&4Not enough player!");
		// Kept after every addSetting call, so it sees all keys registered above.
		repair();
	}

}
