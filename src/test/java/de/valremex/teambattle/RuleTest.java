package de.valremex.teambattle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftArrow;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Test;

public class RuleTest extends ServerTest {
	
	/**
	 * Game 1 on Default: Alice and Frank red, Bob blue. Game 2 on a2: Carol red, Dave blue. Eve plays in none.
	 */
	private void twoGames() throws IOException {
		// Zed moves to each spot before its add command, so that position is the one stored, then
		// quits so he is in no game; maxteamsize 2 makes room for both Alice and Frank on Default.
		run("join Zed op", "Zed /teambattle arena Default set maxteamsize 2",
				"Zed move 100 64 90", "Zed /teambattle arena a2 create",
				"Zed move 100 64 100", "Zed /teambattle arena a2 clear teamred", "Zed /teambattle arena a2 add teamred",
				"Zed move 104 64 100", "Zed /teambattle arena a2 clear teamblue", "Zed /teambattle arena a2 add teamblue", "quit Zed",
				"join Alice op", "join Bob op", "join Frank op", "join Carol op", "join Dave op", "join Eve op",
				"Alice /teambattle create", "Alice click 0", "Alice click 34", "Alice click 10",
				"Alice /teambattle invite Bob", "Alice /teambattle invite Frank", "Bob /teambattle accept Alice", "Frank /teambattle accept Alice",
				"Carol /teambattle create", "Carol /teambattle invite Dave", "Dave /teambattle accept Carol", "Alice /teambattle start");
	}
	
	@Test
	public void damageCountsOnlyBetweenOpponentsOfOneGameInGame() throws IOException {
		twoGames();
		// Hits on Bob run once before tick 240, where they must be cancelled, and once after,
		// where each takes 2 health: 20 to 18 after the blow, then 16 after the arrow.
		String out = run("Alice hit Bob", "Alice shoot Bob", "tick 240",
				"Alice hit Bob", "Alice shoot Bob", "Alice hit Frank", "Alice shoot Frank", "Alice hit Dave", "Alice hit Eve", "Eve hit Alice",
				"Eve shoot Bob");
		assertTrue(out, out.contains("> Alice hit Bob\nAlice hit Bob: cancelled\n> Alice shoot Bob\nAlice shoot Bob: cancelled\n"));
		assertTrue(out, out.contains("> Alice hit Bob\nAlice hit Bob: Bob health 18.0\n> Alice shoot Bob\nAlice shoot Bob: Bob health 16.0\n"));
		// Frank is Alice's team mate, Dave plays in the other game and Eve in none, so all of
		// these stay cancelled even after tick 240.
		assertTrue(out, out.contains("Alice hit Frank: cancelled\n"));
		assertTrue(out, out.contains("Alice shoot Frank: cancelled\n"));
		assertTrue(out, out.contains("Alice hit Dave: cancelled\n"));
		assertTrue(out, out.contains("Alice hit Eve: cancelled\n"));
		assertTrue(out, out.contains("Eve hit Alice: cancelled\n"));
		assertTrue(out, out.contains("Eve shoot Bob: cancelled\n"));
		
		// an arrow that no player shot hurts a player outside any game, not one in a game
		Location at = Bukkit.getPlayer("Eve").getLocation();
		CraftArrow arrow = new CraftArrow((CraftWorld) at.getWorld(), at, null);
		EntityDamageByEntityEvent outside = new EntityDamageByEntityEvent(arrow, Bukkit.getPlayer("Eve"), 2);
		EntityDamageByEntityEvent inGame = new EntityDamageByEntityEvent(arrow, Bukkit.getPlayer("Bob"), 2);
		server.getPluginManager().callEvent(outside);
		server.getPluginManager().callEvent(inGame);
		assertFalse(outside.isCancelled());
		assertTrue(inGame.isCancelled());
	}
	
	@Test
	public void splashPotionsSpareTeamMatesAndHelpNoOpponent() throws IOException {
		twoGames();
		// After tick 240 POISON reaches only the opponent Bob and SPEED only the team mate Frank;
		// before it the whole splash is cancelled, not filtered per target.
		String out = run("Alice splash POISON Bob", "tick 240", "Alice splash POISON Frank Bob", "Alice splash SPEED Frank Bob",
				"show Frank", "Alice splash POISON Dave", "Eve splash POISON Alice", "Frank die", "Frank splash POISON Bob");
		assertTrue(out, out.contains("> Alice splash POISON Bob\nAlice splash: cancelled\n"));
		assertTrue(out, out.contains("Alice splash: Frank spared; Bob POISON\n"));
		assertTrue(out, out.contains("Alice splash: Frank SPEED; Bob spared\n"));
		assertTrue(out, out.contains("> Alice splash POISON Dave\nAlice splash: cancelled\n"));
		assertTrue(out, out.contains("> Eve splash POISON Alice\nEve splash: cancelled\n"));
		// Frank has died by then, so his splash spares the opponent Bob too.
		assertTrue(out, out.contains("Frank splash: Bob spared\n"));
		assertTrue(out, out.contains("  effects: SPEED 0 200\n"));
	}
	
	@Test
	public void deathInGameMakesASpectatorAndTheOtherTeamWins() throws IOException {
		twoGames();
		String out = run("tick 240", "Frank die", "show Frank", "show Alice", "Frank hit Bob", "Alice hit Frank", "Frank use",
				"Bob die", "tick 20");
		// Death drops nothing and makes Frank a spectator, moved to 0.5 64.0 0.5 with full health
		// in CREATIVE, who can neither hit, be hit nor use items.
		assertTrue(out, out.contains("Frank died: 0 drops\n"));
		assertTrue(out, out.contains("Frank: world 0.5 64.0 0.5\n  health 20.0/20.0, food 20, level 59, CREATIVE, "));
		assertTrue(out, out.contains("  hidden: Frank, Carol, Dave, Eve\n"));
		assertTrue(out, out.contains("Frank hit Bob: cancelled\n"));
		assertTrue(out, out.contains("Alice hit Frank: cancelled\n"));
		assertTrue(out, out.contains("Frank use: cancelled\n"));
		// Bob was blue's only player, so his death ends the game; within tick 20 all three are
		// told, and red is named winner.
		assertTrue(out, out.contains("Alice <- [TeamBattle] The Game ends.\nBob <- [TeamBattle] The Game ends.\nFrank <- [TeamBattle] The Game ends.\n"
				+ "Alice <- [TeamBattle] Team RED has won.\n"));
	}
	
	@Test
	public void aGameLocksHungerBlocksChatMovingAndClicksAsItsArenaSays() throws IOException {
		twoGames();
		String out = run("Alice hunger 10", "Alice drop", "Alice click 3", "tick 150", "Carol move 110 64 100", "Carol move 100.5 64 100.5",
				"tick 90", "Alice hunger 10", "Eve hunger 10", "Alice drop", "Alice break", "Eve break", "Alice place", "Eve place",
				"Alice chat hi", "Bob chat hi", "Carol chat hi", "Eve chat hi", "Alice click 3", "Eve click 3", "join Gina", "show Gina");
		// Before tick 240 food stays at 20 despite hunger 10, and drops and clicks are cancelled.
		assertTrue(out, out.contains("> Alice hunger 10\nAlice hunger: food 20\n> Alice drop\nAlice drop: cancelled\n"
				+ "> Alice click 3\nAlice click 3: cancelled\n"));
		// A move ten blocks off during that time leaves Carol at 100.0 64.0 100.0, an a2 point Zed
		// set, while a move inside that block goes through.
		assertTrue(out, out.contains("Carol move: at 100.0 64.0 100.0\n"));
		assertTrue(out, out.contains("Carol move: at 100.5 64.0 100.5\n"));
		// After tick 240 hunger stays locked for Alice, who is in a game, while Eve drops to food
		// 10; likewise breaking and placing pass only for Eve.
		assertTrue(out, out.contains("> tick 90\n> Alice hunger 10\nAlice hunger: food 20\n> Eve hunger 10\nEve hunger: food 10\n"
				+ "> Alice drop\nAlice drop: cancelled\n"));
		assertTrue(out, out.contains("Alice break: cancelled\n"));
		assertTrue(out, out.contains("Eve break: broken\n"));
		assertTrue(out, out.contains("Alice place: cancelled\n"));
		assertTrue(out, out.contains("Eve place: placed\n"));
		// Players in a game chat with their arena's name as prefix; Eve keeps the plain format.
		assertTrue(out, out.contains("Alice chat: [Default] Alice: hi\n"));
		assertTrue(out, out.contains("Bob chat: [Default] Bob: hi\n"));
		assertTrue(out, out.contains("Carol chat: [a2] Carol: hi\n"));
		assertTrue(out, out.contains("Eve chat: <Eve> hi\n"));
		// Default keeps LookedInventory true, so Alice's clicks stay cancelled while Eve's pass.
		assertTrue(out, out.contains("> Alice click 3\nAlice click 3: cancelled\n> Eve click 3\nEve click 3: allowed\n"));
		assertTrue(out, out.contains("  hidden: Alice, Bob, Frank, Carol, Dave\n"));
	}
	
	@Test
	public void anArenaCanAllowDropPickUpHungerAndClicksForItsOwnGame() throws IOException {
		// Turns four of Default's flags around in the written file; restart makes the plugin read
		// the file again.
		File arena = new File(FOLDER, "Arenas/Default.yml");
		Files.write(arena.toPath(), file("Arenas/Default.yml").replace("DropAllowed: false", "DropAllowed: true")
				.replace("PickUpAllowed: false", "PickUpAllowed: true").replace("LookedInventory: true", "LookedInventory: false")
				.replace("Hunger: false", "Hunger: true").getBytes("UTF-8"));
		restart();
		String out = run("join Carol op", "join Dave op", "join Eve op", "Carol /teambattle create", "Carol /teambattle invite Dave",
				"Dave /teambattle accept Carol", "Eve move 3 64 0", "Eve give DIRT", "Eve drop", "Carol hunger 10", "Carol click 3", "tick 240",
				"Carol drop", "Dave pickup", "Dave pickup", "Carol hunger 10", "Carol click 3", "Dave drop", "quit Dave", "tick 20");
		// Before tick 240 the flags make no difference: hunger and clicks are still locked, while
		// Eve, outside any game, drops DIRT freely.
		assertTrue(out, out.contains("Eve drop: DIRT x1\n> Carol hunger 10\nCarol hunger: food 20\n> Carol click 3\nCarol click 3: cancelled\n"));
		// Afterwards Carol's kit IRON_SWORD can be dropped and picked up by Dave, whose second
		// pickup is cancelled, and food falls and clicks pass.
		assertTrue(out, out.contains("Carol drop: IRON_SWORD x1\n> Dave pickup\nDave pickup: IRON_SWORD x1\n> Dave pickup\nDave pickup: cancelled\n"
				+ "> Carol hunger 10\nCarol hunger: food 10\n> Carol click 3\nCarol click 3: allowed\n> Dave drop\nDave drop: IRON_SWORD x1\n"));
		assertTrue(out, out.contains("Carol <- [TeamBattle] Dave leaved the Game.\n"));
		assertTrue(out, out.contains("Carol <- [TeamBattle] Team RED has won.\n"));
		// The server keeps running: 120 ticks later Carol is out of the game, and the DIRT Eve
		// dropped before it can still be picked up.
		out = run("tick 120", "Eve move 0.5 64 0.5", "Eve pickup");
		assertTrue(out, out.contains("Carol <- [TeamBattle] You leaved the Game.\n"));
		assertTrue(out, out.contains("Eve pickup: DIRT x1\n"));
	}
	
}
