/*
 * Runs the TeamBattle arena and kit commands through scripted players and checks both the chat
 * replies and the YAML files written under the plugin folder. The first two tests create, change
 * and remove arenas and kits, restart the server and read the files again, so they check that
 * saved data outlives a restart. The last test collects the refusals: missing permission, unknown
 * names, names that already exist, a bad number and an empty hand.
 */
package de.valremex.teambattle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class ArenaKitCommandTest extends ServerTest {
	
	@Test
	public void arenaCommandsAreSavedAndReadBackAfterARestart() throws IOException {
		// Each move places Alice before the following arena command, so every saved location shows
		// which command stored it.
		String out = run("join Alice op",
				"Alice move 10 64 10", "Alice /teambattle arena a1 create",
				"Alice move 20 65 20", "Alice /teambattle arena a1 set lobby",
				"Alice /teambattle arena a1 set maxteamsize 3",
				"Alice move 30 64 0", "Alice /teambattle arena a1 add teamred",
				"Alice move -30 64 0", "Alice /teambattle arena a1 add teamblue",
				"Alice /teambattle arena a1 clear teamblue");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1 created."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1. Lobby set."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1. Max teamsize changed to: 3."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1. Team red location added."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1. Team blue location added."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1. Team blue locations cleared."));
		
		restart();
		String arena = file("Arenas/a1.yml");
		// The lobby string has the SettingLocationList form of world, x, y, z, yaw and pitch, here
		// the 20 65 20 point Alice stood on.
		assertTrue(arena, arena.contains("Lobby: world 20.0 65.0 20.0 0.0 0.0"));
		assertTrue(arena, arena.contains("MaxTeamSize: 3"));
		// TeamRed still holds an entry at 0.5 64.0 0.5 ahead of the added 30 64 0 point, so add
		// appends to the stored list instead of replacing it.
		assertTrue(arena, arena.contains("TeamRed:\n  - world 0.5 64.0 0.5 0.0 0.0\n  - world 30.0 64.0 0.0 0.0 0.0\n"));
		// A cleared team list is saved as an empty YAML list.
		assertTrue(arena, arena.contains("TeamBlue: []"));
		// The second remove checks that a removed arena answers not found and that its file is
		// deleted.
		out = run("join Alice op", "Alice /teambattle arena a1 create", "Alice /teambattle arena a1 remove", "Alice /teambattle arena a1 remove");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1 aleady exists."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1 removed.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: a1 dont found."));
		assertFalse(new File(FOLDER, "Arenas/a1.yml").exists());
	}
	
	@Test
	public void kitCommandsTakeTheInventoryArmourAndHeldItemAndARemovedKitStaysRemoved() throws IOException {
		// The sword lands in slot 0, the five beef in slot 4 and the iron helmet in the helmet
		// slot, as the kit file below shows.
		String out = run("join Alice op", "Alice give IRON_SWORD", "Alice give IRON_HELMET 1 helmet", "Alice give COOKED_BEEF 5 4",
				"Alice /teambattle kit k1 create", "Alice /teambattle kit k2 create");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k1 created."));
		String kit = file("Kits/k1.yml");
		// Item strings have the ToolItem.getItemStackString form; inventory entries add the
		// "slot=N;" prefix of getItemStackStringList.
		assertTrue(kit, kit.contains("Item: type=IRON_SWORD;data=0;amount=1;durability=0;displayname=null;lore=null;"));
		assertTrue(kit, kit.contains("Helmet: type=IRON_HELMET;"));
		// An empty armour slot is stored as the quoted text null.
		assertTrue(kit, kit.contains("Chestplate: 'null'"));
		// Only slots 0 and 4 are listed, so empty slots are skipped and armour is stored apart
		// from the inventory list.
		assertTrue(kit, kit.contains("  - slot=0;type=IRON_SWORD;data=0;amount=1;durability=0;displayname=null;lore=null;\n"
				+ "  - slot=4;type=COOKED_BEEF;data=0;amount=5;durability=0;displayname=null;lore=null;\n"));
		
		// Holding slot 4 makes the beef the kit item, and the bow given to slot 7 reaches the kit
		// only through set inventory.
		out = run("Alice hold 4", "Alice /teambattle kit k1 set item", "Alice give BOW 1 7", "Alice /teambattle kit k1 set inventory",
				"Alice /teambattle kit k2 remove");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k1 item set."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k1 equipment set."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k2 removed."));
		kit = file("Kits/k1.yml");
		assertTrue(kit, kit.contains("Item: type=COOKED_BEEF;data=0;amount=5;"));
		assertTrue(kit, kit.contains("  - slot=7;type=BOW;"));
		
		restart();
		// After the restart k1 still exists and the removal of k2 has lasted.
		out = run("join Alice op", "Alice /teambattle kit k1 create", "Alice /teambattle kit k2 remove");
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k1 aleady exists."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: k2 dont found."));
		assertTrue(file("Kits/k1.yml").contains("  - slot=7;type=BOW;"));
	}
	
	@Test
	public void commandsAnswerNoPermissionNotFoundAlreadyExistsUnknownNumberAndEmptyHand() throws IOException {
		// Bob joins without op, so each of his three commands is refused and no b1 arena file is
		// ever written.
		String out = run("join Alice op", "join Bob",
				"Bob /teambattle arena b1 create", "Bob /teambattle arena Default set lobby", "Bob /teambattle kit k1 create",
				"Alice /teambattle arena nowhere set lobby", "Alice /teambattle arena nowhere add teamred",
				"Alice /teambattle arena Default create", "Alice /teambattle arena Default set maxteamsize many",
				"Alice /teambattle kit nokit set item", "Alice /teambattle kit Default set item", "Alice /teambattle kit Default create");
		// The expected text puts each command's echo right before its reply, so the order of
		// replies is checked as well.
		assertTrue(out, out.contains("> Bob /teambattle arena b1 create\nBob <- [TeamBattle] You dont have permission.\n"
				+ "> Bob /teambattle arena Default set lobby\nBob <- [TeamBattle] You dont have permission.\n"
				+ "> Bob /teambattle kit k1 create\nBob <- [TeamBattle] You dont have permission.\n"));
		assertTrue(out, out.contains("> Alice /teambattle arena nowhere set lobby\nAlice <- [TeamBattle] Arena: nowhere dont found.\n"
				+ "> Alice /teambattle arena nowhere add teamred\nAlice <- [TeamBattle] Arena: nowhere dont found.\n"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Arena: Default aleady exists."));
		assertTrue(out, out.contains("Alice <- [TeamBattle]  Unknown number: many"));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: nokit dont found."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] You have no item in your hand."));
		assertTrue(out, out.contains("Alice <- [TeamBattle] Kit: Default aleady exists."));
		assertFalse(new File(FOLDER, "Arenas/b1.yml").exists());
	}
	
}
