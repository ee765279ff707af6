/*
 * Checks what a fresh start leaves behind: the settings files and the default arena and kit with
 * their contents, that creating those names again is refused, and how /teambattle answers with no
 * argument, help or an unknown one.
 */
package de.valremex.teambattle;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class StartTest extends ServerTest {
	
	@Test
	public void startWritesTheSettingsFilesAndLoadsTheDefaultArenaAndKit() throws IOException {
		for (String name : new String[] { "Settings.yml", "Messages.yml", "Names.yml", "GameSettings.yml", "Items.yml" }) {
			assertTrue(name, new File(FOLDER, name).isFile());
		}
		assertTrue(file("Settings.yml").contains("Debug: false"));
		assertTrue(file("Messages.yml").contains("NotFreeArena: '&4There are no free arenas.'"));
		assertTrue(file("GameSettings.yml").contains("Loading: 5"));
		assertTrue(file("Arenas/Default.yml").contains("MaxTeamSize: 1"));
		assertTrue(file("Kits/Default.yml").contains("slot=0;type=IRON_SWORD;"));
		
		// Default arena and kit are loaded at start, so both create commands report them as
		// existing.
		String out = run("join Alice op", "Alice /teambattle arena Default create", "Alice /teambattle kit Default create");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: Default aleady exists."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: Default aleady exists."));
	}
	
	@Test
	public void teamBattleListsTheCommandsAndAnswersAnUnknownOne() throws IOException {
		String out = run("join Alice", "Alice /teambattle", "Alice /teambattle help", "Alice /teambattle nonsense");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Available commands:\nAlice <-\nAlice <- /teambattle create\n"));
		assertTrue(out, out.contains("Alice <- /teambattle kit <kitname> set inventory\nAlice <-\n> Alice /teambattle help\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Unknown command. /teambattle help"));
	}
	
}
