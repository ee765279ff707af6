/*
 * Checks the menus that open from the creator's GameSettings apple: their layouts, what each click
 * changes and that clicks inside them are cancelled. openGameSettings runs any setup commands
 * first, then has Alice create a game with Bob and Carol online and click the apple. Each test
 * then clicks slots with a given click type and reads the open inventory, Alice's state and the
 * chat that show and run print.
 */
package de.valremex.teambattle;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class MenuTest extends ServerTest {
	
	/**
	 * Expected text of the back item that sits in the last slot of each submenu.
	 */
	private static final String BACK = "ARROW x1 \"Back to GameSettings\"";
	
	/**
	 * Alice creates a game and clicks the settings item in her inventory
	 */
	private String openGameSettings(String... before) throws IOException {
		// Setup runs before Alice joins, so an arena or kit made by Zed already exists, and Zed
		// has quit before any menu lists online players.
		run(before);
		return run("join Alice op", "join Bob op", "join Carol op", "Alice /teambattle create", "Alice click 0", "show Alice");
	}
	
	@Test
	public void theSettingsItemOpensGameSettingsWhereClicksAreLocked() throws IOException {
		String out = openGameSettings() + run("Alice click 1");
		assertTrue(out, out.contains("Alice click 0: cancelled"));
		// 45 slots are 5 rows of 9; every slot without a button holds a glass pane named " ", the
		// way ToolInventory.fillInventory fills empty slots.
		assertTrue(out, out.contains("  open \"GameSettings:\" (45)\n    0: STAINED_GLASS_PANE:15 x1 \" \"\n"));
		assertTrue(out, out.contains("    10: PAPER x1 \"Arenas\"\n"));
		assertTrue(out, out.contains("    13: PAPER x1 \"Kits\"\n"));
		assertTrue(out, out.contains("    16: SKULL_ITEM x1 \"InvitePlayers\"\n"));
		assertTrue(out, out.contains("    28: BAKED_POTATO x1 \"Effects\"\n"));
		assertTrue(out, out.contains("    34: FEATHER x1 \"Other settings\"\n    35: STAINED_GLASS_PANE:15 x1 \" \"\n"));
		assertTrue(out, out.contains("Alice click 1: cancelled"));
		// Using the held apple opens the same menu, and the use itself is cancelled.
		out = run("Alice hold 0", "Alice use", "show Alice");
		assertTrue(out, out.contains("Alice use: cancelled\n"));
		assertTrue(out, out.contains("  open \"GameSettings:\" (45)\n"));
	}
	
	@Test
	public void arenasMenuMovesTheGameToTheClickedArena() throws IOException {
		String out = openGameSettings("join Zed op", "Zed move 50 70 50", "Zed /teambattle arena a1 create", "quit Zed")
				+ run("Alice click 10", "show Alice", "Alice click 0", "show Alice");
		// The 9-slot Arenas menu lists a1 at slot 0 with the back item at slot 8.
		assertTrue(out, out.contains("  open \"Arenas:\" (9)\n    0: PAPER x1 \"a1\"\n    8: " + BACK + "\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Arena changed to: a1\n"));
		// Switching to a1 moves Alice to 50 70 50, where Zed stood when he created that arena.
		assertTrue(out, out.contains("Alice: world 50.0 70.0 50.0\n"));
		// GameSettings is opened again after the change, since its last open appears after the
		// chat message.
		assertTrue(out, out.lastIndexOf("  open \"GameSettings:\" (45)\n") > out.indexOf("The Arena changed to"));
	}
	
	@Test
	public void kitsMenuSetsTheGameKit() throws IOException {
		String out = openGameSettings("join Zed op", "Zed /teambattle kit k1 create", "quit Zed")
				+ run("Alice click 13", "show Alice", "Alice click 1", "show Alice");
		// Both kits are listed as iron swords named after the kit.
		assertTrue(out, out.contains("  open \"Kits:\" (9)\n    0: IRON_SWORD x1 \"Default\"\n    1: IRON_SWORD x1 \"k1\"\n    8: " + BACK + "\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Kit changed to: k1\n"));
		assertTrue(out, out.lastIndexOf("  open \"GameSettings:\" (45)\n") > out.indexOf("The Kit changed to"));
	}
	
	@Test
	public void invitePlayersMenuInvitesTheClickedPlayer() throws IOException {
		String out = openGameSettings() + run("Alice click 16", "show Alice", "Alice click 0", "show Alice");
		// Alice is not listed; once Bob is invited he drops out of the list and Carol moves to
		// slot 0.
		assertTrue(out, out.contains("  open \"Online Players:\" (9)\n    0: SKULL_ITEM:3 x1 \"Bob\"\n    1: SKULL_ITEM:3 x1 \"Carol\"\n    8: " + BACK + "\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] You invited Bob to the game.\n"
				+ "Bob <- [TeamBattle] You got an invitation from Alice. /teambattle accept Alice\n"));
		assertTrue(out, out.contains("  open \"Online Players:\" (9)\n    0: SKULL_ITEM:3 x1 \"Carol\"\n    8: " + BACK + "\n"));
		// Slot 8 is the back item and reopens GameSettings.
		out = run("Alice click 8", "show Alice");
		assertTrue(out, out.contains("  open \"GameSettings:\" (45)\n"));
	}
	
	@Test
	public void invitePlayersMenuListsAsManyPlayersAsItHoldsBeforeTheBackItem() throws IOException {
		// With 60 extra players the list fills slots 0 to 52 with P0 to P52 and keeps slot 53, the
		// last of 6 rows of 9, for the back item.
		for (int i = 0; i < 60; i++) run("join P" + i);
		String out = openGameSettings() + run("Alice click 16", "show Alice");
		assertTrue(out, out.contains("    52: SKULL_ITEM:3 x1 \"P52\"\n    53: " + BACK + "\n"));
	}
	
	@Test
	public void effectsMenuClicksSetTheEffectsThatTheCountdownGives() throws IOException {
		String out = openGameSettings() + run("Alice click 28", "show Alice");
		// An effect with no seconds shows INK_SACK data 8, and it shows data 10 once seconds are
		// set.
		assertTrue(out, out.contains("  open \"Effects:\" (27)\n    0: INK_SACK:8 x1 \"SPEED\" [Seconds: 0 | Amplifier: 0 | [Left] click to add 1 second. | "
				+ "[Middle] click to add 10 seconds. | [Right] click to add 1 amplifier. | [Shift-Left] click to change to unlimited. | "
				+ "[Shift-Right] click to remove.]\n    1: INK_SACK:8 x1 \"SLOW\""));
		assertTrue(out, out.contains("    22: INK_SACK:8 x1 \"SATURATION\""));
		assertTrue(out, out.contains("    26: " + BACK + "\n"));
		
		out = run("Alice click 0 left", "show Alice");
		// One left click sets both seconds and amplifier from 0 to 1.
		assertTrue(out, out.contains("    0: INK_SACK:10 x1 \"SPEED\" [Seconds: 1 | Amplifier: 1 | "));
		out = run("Alice click 0 middle", "Alice click 0 right", "show Alice");
		// Middle adds 10 seconds, 1 to 11, and right raises the amplifier to 2.
		assertTrue(out, out.contains("    0: INK_SACK:10 x1 \"SPEED\" [Seconds: 11 | Amplifier: 2 | "));
		out = run("tick 20", "show Alice");
		// The printed 220 is 11 seconds times 20 ticks, and the amplifier prints as 1, one below
		// the menu's 2.
		assertTrue(out, out.contains("  effects: SPEED 1 220\n"));
		out = run("Alice click 0 shift_left", "show Alice");
		assertTrue(out, out.contains("    0: INK_SACK:10 x1 \"SPEED\" [Seconds: UNLIMITED | Amplifier: 2 | "));
		out = run("Alice click 0 shift_right", "Alice click 2 shift_left", "show Alice", "tick 20", "show Alice");
		// Shift-right puts SPEED back to 0 seconds and amplifier 0 with data 8.
		assertTrue(out, out.contains("    0: INK_SACK:8 x1 \"SPEED\" [Seconds: 0 | Amplifier: 0 | "));
		assertTrue(out, out.contains("    2: INK_SACK:10 x1 \"FAST_DIGGING\" [Seconds: UNLIMITED | Amplifier: 1 | "));
		// With SPEED removed only FAST_DIGGING is given, and its UNLIMITED duration prints as
		// 100000.
		assertTrue(out, out.contains("  effects: FAST_DIGGING 0 100000\n"));
	}
	
	@Test
	public void otherSettingsClicksChangeTheGameAndItsPlayers() throws IOException {
		// An arena team size of 3 lets TeamSize grow above 1.
		String out = openGameSettings("join Zed op", "Zed /teambattle arena Default set maxteamsize 3", "quit Zed")
				+ run("Alice click 34", "show Alice");
		assertTrue(out, out.contains("  open \"Other settings:\" (45)\n"));
		assertTrue(out, out.contains("    10: DIAMOND_SWORD x1 \"TeamSize\" [Current Teamsize: 1 | "));
		assertTrue(out, out.contains("    13: REDSTONE x1 \"HealthAmount\" [Current HealthAmount: 20.0 | "));
		assertTrue(out, out.contains("    16: REDSTONE x1 \"WalkSpeed\" [Current WalkSpeed: 0.2 | "));
		assertTrue(out, out.contains("    28: FEATHER x1 \"WeatherType\" [Current WeatherType: CLEAR | "));
		assertTrue(out, out.contains("    31: FEATHER x1 \"WorldTime\" [Current WorldTime: 0 | "));
		assertTrue(out, out.contains("    34: " + BACK + "\n"));
		
		// From 20.0, left, middle and right on health end at 30.0; one right click takes walk
		// speed from 0.2 to 0.1, weather from CLEAR to DOWNFALL, and the three time clicks take 0
		// to 6100.
		out = run("Alice click 13 left", "Alice click 13 middle", "Alice click 13 right", "Alice click 10 left",
				"Alice click 16 right", "Alice click 28 right", "Alice click 31 left", "Alice click 31 right", "Alice click 31 middle", "show Alice");
		// Each change is applied to Alice at once, max health included.
		assertTrue(out, out.contains("Alice: world 0.5 64.0 0.5\n  health 30.0/30.0, food 20, level 0, SURVIVAL, walk speed 0.1, weather DOWNFALL, time 6100\n"));
		assertTrue(out, out.contains("    10: DIAMOND_SWORD x1 \"TeamSize\" [Current Teamsize: 2 | "));
		assertTrue(out, out.contains("    13: REDSTONE x1 \"HealthAmount\" [Current HealthAmount: 30.0 | "));
		assertTrue(out, out.contains("    16: REDSTONE x1 \"WalkSpeed\" [Current WalkSpeed: 0.1 | "));
		assertTrue(out, out.contains("    28: FEATHER x1 \"WeatherType\" [Current WeatherType: DOWNFALL | "));
		assertTrue(out, out.contains("    31: FEATHER x1 \"WorldTime\" [Current WorldTime: 6100 | "));
		
		// Shift-left puts health, walk speed, time and team size back to their start values, and a
		// left click turns the weather back to CLEAR.
		out = run("Alice click 13 shift_left", "Alice click 16 shift_left", "Alice click 28 left", "Alice click 31 shift_left",
				"Alice click 10 shift_left", "show Alice");
		assertTrue(out, out.contains("  health 20.0/20.0, food 20, level 0, SURVIVAL, walk speed 0.2, weather CLEAR, time 0\n"));
		assertTrue(out, out.contains("    10: DIAMOND_SWORD x1 \"TeamSize\" [Current Teamsize: 1 | "));
		out = run("Alice click 34", "show Alice");
		assertTrue(out, out.contains("  open \"GameSettings:\" (45)\n"));
	}
	
	@Test
	public void otherSettingsStopAtTheirBounds() throws IOException {
		// The arena's team size of 2 is the cap for TeamSize here.
		openGameSettings("join Zed op", "Zed /teambattle arena Default set maxteamsize 2", "quit Zed");
		// Two left clicks and a middle click from 1 stop at the cap of 2.
		String out = run("Alice click 34", "Alice click 10 left", "Alice click 10 left", "Alice click 10 middle", "show Alice");
		assertTrue(out, out.contains("    10: DIAMOND_SWORD x1 \"TeamSize\" [Current Teamsize: 2 | "));
		// Two right clicks from 2 stop at 1.
		out = run("Alice click 10 right", "Alice click 10 right", "show Alice");
		assertTrue(out, out.contains("    10: DIAMOND_SWORD x1 \"TeamSize\" [Current Teamsize: 1 | "));
		// Ten rounds push health down to its floor of 2.0 and walk speed up to its cap of 1.0.
		for (int i = 0; i < 10; i++) run("Alice click 13 right", "Alice click 16 left");
		out = run("show Alice");
		assertTrue(out, out.contains("  health 2.0/2.0, food 20, level 0, SURVIVAL, walk speed 1.0, "));
		// Twelve right clicks of 0.1 each would go below zero from 1.0, but walk speed stops at
		// 0.0.
		for (int i = 0; i < 12; i++) run("Alice click 16 right");
		assertTrue(run("show Alice").contains(", walk speed 0.0, "));
	}
	
	@Test
	public void theLeaveItemLeavesTheGame() throws IOException {
		// Bob clicks his barrier in slot 8, and Alice holds slot 8 and uses it; both ways leave
		// the game.
		String out = run("join Alice op", "join Bob op", "Alice /teambattle create", "Alice /teambattle invite Bob", "Bob /teambattle accept Alice",
				"Bob click 8", "Alice hold 8", "Alice use");
		assertTrue(out, out.contains("> Bob click 8\nAlice <- [TeamBattle] Bob leaved the Game.\nBob <- [TeamBattle] You leaved the Game.\n"));
		assertTrue(out, out.contains("> Alice use\nAlice <- [TeamBattle] You leaved the Game.\n"));
	}
	
}
