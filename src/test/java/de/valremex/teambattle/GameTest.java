/*
 * Plays whole TeamBattle games through scripted commands and server ticks and checks the chat
 * replies and the per-player state that show prints. The first test follows a game from create
 * through invite, accept, countdown and start to the timed end, then checks that each player gets
 * back the position, items, food and effects they had before. The other tests cover the command
 * refusals, a team emptying mid-game, a start with too few players, compass tracking and the
 * creator role passing on.
 */
package de.valremex.teambattle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class GameTest extends ServerTest {
	
	/**
	 * Alice (red) and Bob (blue) in a game on the Default arena, counted to INGAME
	 */
	protected String startGame() throws IOException {
		// Used by tests that only need a running game; the 240 ticks carry the game past its
		// countdown.
		return run("join Alice op", "join Bob op", "Alice /teambattle create", "Alice /teambattle invite Bob", "Bob /teambattle accept Alice", "tick 240");
	}
	
	@Test
	public void aFullGameRunsFromCreateToStopAndGivesThePlayersTheirStateBack() throws IOException {
		// Gives both players spawn points and a state unlike a fresh player, so the later checks
		// can tell state given back from state reset.
		run("join Alice op", "join Bob op",
				"Alice move 5 64 5", "Alice /teambattle arena Default clear teamred", "Alice /teambattle arena Default add teamred",
				"Alice move -5 64 -5", "Alice /teambattle arena Default clear teamblue", "Alice /teambattle arena Default add teamblue",
				"Alice move 1 64 1", "Alice give COMPASS",
				"Bob move 3 64 3", "Bob give DIAMOND_HELMET 1 helmet", "Bob hunger 15", "Bob splash SPEED Bob");
		String out = run("Alice /teambattle create", "Alice /teambattle invite Bob", "Bob /teambattle accept Alice", "show Alice", "show Bob");
		assertTrue(out, out.contains("Alice <- [TeamBattle] You created a Game.\nAlice <- [TeamBattle] Alice joined the Game.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] You invited Bob to the game.\n"
				+ "Bob <- [TeamBattle] You got an invitation from Alice. /teambattle accept Alice\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Bob has accepted the invitation.\nBob <- [TeamBattle] You have accepted the invitation.\n"
				+ "Alice <- [TeamBattle] Bob joined the Game.\nBob <- [TeamBattle] Bob joined the Game.\n"));
		// Joining moves both players to 0.5 64.0 0.5, away from where they stood.
		assertTrue(out, out.contains("Alice: world 0.5 64.0 0.5\n"));
		// Only the creator gets the GameSettings apple in slot 0; every player gets the Leave
		// barrier in slot 8.
		assertTrue(out, out.contains("  slot 0: APPLE x1 \"GameSettings\"\n  slot 8: BARRIER x1 \"Leave\"\n"));
		// Bob's helmet, food 15 and SPEED effect are gone while waiting, matching
		// ToolPlayer.reset: empty inventory and armour, full food, no effects, survival.
		assertTrue(out, out.contains("Bob: world 0.5 64.0 0.5\n  health 20.0/20.0, food 20, level 0, SURVIVAL, walk speed 0.2, weather CLEAR, time 0\n"
				+ "  effects: -\n  held slot 0\n  slot 8: BARRIER x1 \"Leave\"\n  hidden: -\n"));
		
		// 140 ticks cover the countdown messages and the start.
		out = run("tick 140", "show Alice", "show Bob");
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Game starts in 5 Seconds.\n"));
		assertTrue(out, out.contains("Bob <- [TeamBattle] The Game starts in 1 Seconds.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Game is started.\n"));
		// Alice stands on the red spawn set at 5 64 5 and Bob on the blue spawn at -5 64 -5.
		assertTrue(out, out.contains("Alice: world 5.0 64.0 5.0\n"));
		assertTrue(out, out.contains("Bob: world -5.0 64.0 -5.0\n"));
		// The Default kit replaces the lobby items, so no barrier is left.
		assertTrue(out, out.contains("  slot 0: IRON_SWORD x1\n  helmet: IRON_HELMET x1 \"Default\"\n  chestplate: IRON_CHESTPLATE x1 \"Default\"\n"));
		assertFalse(out, out.contains("BARRIER"));
		
		// 1420 more ticks run the game to its end; Alice creating again shows she is no longer
		// held in the old game.
		out = run("tick 1420", "show Alice", "show Bob", "Alice /teambattle create");
		assertTrue(out, out.contains("Bob <- [TeamBattle] The Game ends in 20 Seconds.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Game ends.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] You leaved the Game.\n"));
		assertTrue(out, out.contains("Bob <- [TeamBattle] You leaved the Game.\n"));
		// Alice returns to 1 64 1 with her compass, and weather and time print as - rather than
		// the CLEAR and 0 set for the game.
		assertTrue(out, out.contains("Alice: world 1.0 64.0 1.0\n  health 20.0/20.0, food 20, level 0, SURVIVAL, walk speed 0.2, weather -, time -\n"
				+ "  effects: -\n  held slot 0\n  slot 0: COMPASS x1\n  hidden: -\n"));
		// Bob gets back his food 15 and his SPEED effect; the check stops after the amplifier, so
		// the remaining duration is not compared.
		assertTrue(out, out.contains("Bob: world 3.0 64.0 3.0\n  health 20.0/20.0, food 15, level 0, SURVIVAL, walk speed 0.2, weather -, time -\n"
				+ "  effects: SPEED 0 "));
		assertTrue(out, out.contains("  held slot 0\n  helmet: DIAMOND_HELMET x1\n  hidden: -\n"));
		assertTrue(out, out.contains("> Alice /teambattle create\nAlice <- [TeamBattle] You created a Game.\n"));
	}
	
	@Test
	public void gameCommandsGiveTheirAnswers() throws IOException {
		// Carol is in no game when Bob accepts her, and with Alice's game running Carol's create
		// is answered with no free arenas.
		String out = run("join Alice op", "join Bob op", "join Carol op",
				"Bob /teambattle leave", "Bob /teambattle start", "Bob /teambattle accept Zed", "Bob /teambattle accept Carol",
				"Alice /teambattle create", "Alice /teambattle create", "Carol /teambattle create", "Bob /teambattle accept Alice",
				"Alice /teambattle invite Bob", "Alice /teambattle invite Carol", "Bob /teambattle accept Alice", "Carol /teambattle accept Alice",
				"Carol /teambattle accept Bob", "Bob /teambattle start",
				"tick 20", "Carol /teambattle accept Alice", "Alice /teambattle start", "tick 120", "Alice /teambattle invite Carol");
		assertTrue(out, out.contains("> Bob /teambattle leave\nBob <- [TeamBattle] You are not in a Game.\n"));
		assertTrue(out, out.contains("> Bob /teambattle start\nBob <- [TeamBattle] You are not in a Game.\n"));
		assertTrue(out, out.contains("> Bob /teambattle accept Zed\nBob <- [TeamBattle] Unknown Player: Zed\n"));
		assertTrue(out, out.contains("> Bob /teambattle accept Carol\nBob <- [TeamBattle] Carol is dont in a game.\n"));
		assertTrue(out, out.contains("> Alice /teambattle create\nAlice <- [TeamBattle] You have already a Game.\n"));
		assertTrue(out, out.contains("> Carol /teambattle create\nCarol <- [TeamBattle] There are no free arenas.\n"));
		assertTrue(out, out.contains("> Bob /teambattle accept Alice\nBob <- [TeamBattle] You are not invited.\n"));
		assertTrue(out, out.contains("> Carol /teambattle accept Bob\nCarol <- [TeamBattle] Bob is dont the creator of their game.\n"));
		assertTrue(out, out.contains("> Bob /teambattle start\nBob <- [TeamBattle] You are dont the creator.\n"));
		// Carol's accept is acknowledged, but she is then told the game is full, since Alice and
		// Bob already fill it.
		assertTrue(out, out.contains("> Carol /teambattle accept Alice\nAlice <- [TeamBattle] Carol has accepted the invitation.\n"
				+ "Carol <- [TeamBattle] You have accepted the invitation.\nCarol <- [TeamBattle] Game is full.\n"));
		assertTrue(out, out.contains("> Carol /teambattle accept Alice\nCarol <- [TeamBattle] Game already started.\n"));
		assertTrue(out, out.contains("> Alice /teambattle start\nAlice <- [TeamBattle] Game already started.\n"));
		assertTrue(out, out.contains("> Alice /teambattle invite Carol\nAlice <- [TeamBattle] Game already started.\n"));
	}
	
	@Test
	public void aTeamThatEmptiesEndsTheGameForTheOtherTeam() throws IOException {
		// Bob's leave empties team blue, and within 20 ticks the game ends with red as the winner.
		String out = startGame() + run("Bob /teambattle leave", "tick 20");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Bob leaved the Game.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Game ends.\nAlice <- [TeamBattle] Team RED has won.\n"));
		// After 120 more ticks Alice is out of the game, so her own leave is refused.
		out = run("tick 120", "Alice /teambattle leave");
		assertTrue(out, out.contains("Alice <- [TeamBattle] You leaved the Game.\n> Alice /teambattle leave\nAlice <- [TeamBattle] You are not in a Game.\n"));
	}
	
	@Test
	public void loadingWithAnEmptyTeamGoesBackToWaiting() throws IOException {
		// A lone creator may start, but 20 ticks later the start falls back with "Not enough
		// player!" and a second start is accepted again.
		String out = run("join Alice op", "Alice /teambattle create", "Alice /teambattle start", "tick 20", "Alice /teambattle start");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Game started.\n> tick 20\nAlice <- [TeamBattle] Not enough player!\n"
				+ "> Alice /teambattle start\nAlice <- [TeamBattle] Game started.\n"));
	}
	
	@Test
	public void theCompassPointsToAnOpponentWhereTheArenaTracksIt() throws IOException {
		// Rewrites the stored Default arena and restarts so that the arena is read again with
		// compass tracking on.
		Files.write(new File(FOLDER, "Arenas/Default.yml").toPath(),
				file("Arenas/Default.yml").replace("CompassTracking: false", "CompassTracking: true").getBytes("UTF-8"));
		restart();
		// Zed moves the blue spawn to 30 64 -7 and quits before the game, so only Alice and Bob
		// take part.
		run("join Zed op", "Zed move 30 64 -7", "Zed /teambattle arena Default clear teamblue", "Zed /teambattle arena Default add teamblue", "quit Zed");
		String out = startGame() + run("show Alice", "show Bob");
		// Alice's compass points at Bob on the blue spawn, and Bob's points at Alice on the red
		// spawn 0.5 64.0 0.5.
		assertTrue(out, out.contains("  compass: world 30.0 64.0 -7.0\n"));
		assertTrue(out, out.contains("  compass: world 0.5 64.0 0.5\n"));
	}
	
	@Test
	public void whenTheCreatorLeavesAnotherPlayerBecomesCreatorAndGetsTheSettingsItem() throws IOException {
		// With team size 1 a third player finds the game full, as gameCommandsGiveTheirAnswers
		// shows, so Alice raises TeamSize through Other settings before inviting two players.
		String out = run("join Alice op", "join Bob op", "join Carol op", "Alice /teambattle arena Default set maxteamsize 2",
				"Alice /teambattle create", "Alice use", "Alice click 34", "Alice click 10",
				"Alice /teambattle invite Bob", "Alice /teambattle invite Carol", "Bob /teambattle accept Alice", "Carol /teambattle accept Alice",
				"Alice /teambattle leave", "show Bob", "show Carol", "Carol /teambattle start", "Bob /teambattle start");
		// Bob, now the creator, holds the GameSettings apple while Carol has only the barrier;
		// both still have Alice hidden after she left.
		assertTrue(out, out.contains("  held slot 0\n  slot 0: APPLE x1 \"GameSettings\"\n  slot 8: BARRIER x1 \"Leave\"\n  hidden: Alice\n"
				+ "  compass: world 0.5 64.0 0.5\n> show Carol\n"));
		assertTrue(out, out.contains("  held slot 0\n  slot 8: BARRIER x1 \"Leave\"\n  hidden: Alice\n  compass: world 0.5 64.0 0.5\n> Carol /teambattle start\n"));
		// Only the new creator Bob may start the game.
		assertTrue(out, out.contains("> Carol /teambattle start\nCarol <- [TeamBattle] You are dont the creator.\n"
				+ "> Bob /teambattle start\nBob <- [TeamBattle] Game started.\n"));
	}
	
}
