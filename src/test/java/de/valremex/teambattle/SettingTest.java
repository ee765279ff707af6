/*
 * Checks SettingManager through a subclass that declares one setting of each kind under A and
 * writes them to Test.yml. A first construction writes the defaults; the test then edits the file
 * text and builds a second instance, which must read back the edited values, and setters on its
 * settings must write the file at once. Other tests cover a file that does not parse, getNext on
 * shrinking lists, and the Debug flag in the plugin's own Settings.yml.
 */
package de.valremex.teambattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.valremex.api.setting.SettingLanguageType;
import de.valremex.api.setting.SettingManager;
import de.valremex.api.setting.type.SettingLocationList;
import de.valremex.api.setting.type.SettingStringList;
import de.valremex.api.tool.ToolInventory;
import de.valremex.api.tool.ToolItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class SettingTest extends ServerTest {
	
	/**
	 * Each new instance binds to Test.yml and runs addDefaultSettings, so building one again reads
	 * whatever an earlier one or the test left in the file.
	 */
	private static class TestSettings extends SettingManager {
		
		TestSettings() {
			super(new File(FOLDER, "Test.yml"));
			addDefaultSettings();
		}
		
		@Override
		public void addDefaultSettings() {
			Inventory inventory = ToolInventory.createInventory("Box", 1);
			inventory.setItem(2, ToolItem.createItemStack(Material.STONE, "&7Stone"));
			
			addSetting("A.Boolean", true);
			addSetting("A.Integer", 7);
			addSetting("A.Double", 1.5);
			// The third argument makes this string per language: the file keeps it under English
			// and German, and get can take a SettingLanguageType.
			addSetting("A.String", "&2green", true);
			addSetting("A.StringList", Arrays.asList("&2first", "second"));
			addSetting("A.Location", new Location(Bukkit.getWorld("world"), 1, 2, 3, 4, 5));
			addSetting("A.LocationList", Arrays.asList(new Location(Bukkit.getWorld("world"), 6, 7, 8)));
			addSetting("A.ItemStack", ToolItem.createItemStack(Material.APPLE, "&2Apple", Arrays.asList("&7sweet")));
			addSetting("A.Inventory", inventory);
			addSetting("A.Object", 5L);
			repair();
		}
	}
	
	@Test
	public void everySettingTypeWritesItsDefaultAndReadsBackWhatIsInTheFile() throws IOException {
		new TestSettings();
		String written = file("Test.yml");
		// Strings and string lists keep & in the file while item names are stored with §; the
		// inventory is written as Size, Title and one line per filled slot.
		for (String line : new String[] { "Boolean: true", "Integer: 7", "Double: 1.5", "Location: world 1.0 2.0 3.0 4.0 5.0",
				"LocationList:\n  - world 6.0 7.0 8.0 0.0 0.0", "StringList:\n  - '&2first'\n  - second",
				"Size: 9", "Title: Box", "- slot=2;type=STONE;data=0;amount=1;durability=0;displayname=§7Stone;lore=null;",
				"Object: 5", "English:\n  A:\n    String: '&2green'", "German:\n  A:\n    String: '&2green '",
				"ItemStack: type=APPLE;data=0;amount=1;durability=0;displayname=§2Apple;lore=§7sweet;" }) {
			assertTrue(line + " in\n" + written, written.contains(line));
		}
		
		// Only the text is edited, so the next instance must take every value from the file,
		// including an Object line that no longer holds a number.
		Files.write(new File(FOLDER, "Test.yml").toPath(), written.replace("Boolean: true", "Boolean: false")
				.replace("Integer: 7", "Integer: 9").replace("Double: 1.5", "Double: 2.5").replace("'&2green'", "'&4red'")
				.replace("second", "third").replace("world 1.0 2.0 3.0", "world 10.0 20.0 30.0").replace("world 6.0", "world 60.0")
				.replace("type=APPLE;", "type=BOW;").replace("slot=2;type=STONE", "slot=5;type=STONE").replace("Object: 5", "Object: six")
				.getBytes("UTF-8"));
		
		TestSettings settings = new TestSettings();
		assertEquals(false, settings.getSettingBoolean("A.Boolean").get());
		assertEquals(9, (int) settings.getSettingInteger("A.Integer").get());
		assertEquals(2.5, settings.getSettingDouble("A.Double").get(), 0);
		// & in the file turns into § on reading; the German value keeps its own text, untouched by
		// the English edit.
		assertEquals("§4red", settings.getSettingString("A.String").get());
		assertEquals("§2green ", settings.getSettingString("A.String").get(SettingLanguageType.GERMAN));
		assertEquals(Arrays.asList("§2first", "third"), settings.getSettingStringList("A.StringList").get());
		assertEquals(new Location(Bukkit.getWorld("world"), 10, 20, 30, 4, 5), settings.getSettingLocation("A.Location").get());
		assertEquals(Arrays.asList(new Location(Bukkit.getWorld("world"), 60, 7, 8)), settings.getSettingLocationList("A.LocationList").get());
		assertEquals(ToolItem.createItemStack(Material.BOW, "&2Apple", Arrays.asList("&7sweet")), settings.getSettingItemStack("A.ItemStack").get());
		Inventory inventory = settings.getSettingInventory("A.Inventory").get();
		assertEquals("Box", inventory.getTitle());
		// The slot comes from the file: the stone moved from 2 to 5.
		assertNull(inventory.getItem(2));
		assertEquals(ToolItem.createItemStack(Material.STONE, "&7Stone"), inventory.getItem(5));
		assertEquals("six", settings.getSettingObject("A.Object").get());
		
		// set and clear write the file at once: the reads below see the new item and object, and a
		// fresh instance finds the location list empty.
		settings.getSettingItemStack("A.ItemStack").set(new ItemStack(Material.ARROW, 3));
		settings.getSettingLocationList("A.LocationList").clear();
		settings.getSettingObject("A.Object").set("seven");
		assertTrue(file("Test.yml").contains("ItemStack: type=ARROW;data=0;amount=3;durability=0;displayname=null;lore=null;"));
		assertTrue(file("Test.yml").contains("Object: seven"));
		assertEquals(Arrays.asList(), new TestSettings().getSettingLocationList("A.LocationList").get());
	}
	
	@Test
	public void aFileThatCannotBeReadIsLeftAsItIs() throws IOException {
		// An unclosed bracket makes the YAML unreadable, so the default 7 is used and the file is
		// not overwritten.
		Files.write(new File(FOLDER, "Test.yml").toPath(), "A:\n  Integer: [9\n".getBytes("UTF-8"));
		assertEquals(7, (int) new TestSettings().getSettingInteger("A.Integer").get());
		assertEquals("A:\n  Integer: [9\n", file("Test.yml"));
	}
	
	@Test
	public void aListsNextElementStartsOverWhenTheListHasShrunk() {
		TestSettings settings = new TestSettings();
		SettingStringList strings = settings.getSettingStringList("A.StringList");
		SettingLocationList locations = settings.getSettingLocationList("A.LocationList");
		// Both lists now have two elements. getNext returns element 0; removing it leaves one
		// element, so position 1 is past the end and getNext starts over at 0, which now holds the
		// former second element.
		locations.add(new Location(Bukkit.getWorld("world"), 9, 9, 9));
		assertEquals("§2first", strings.getNext());
		assertEquals(new Location(Bukkit.getWorld("world"), 6, 7, 8), locations.getNext());
		strings.remove(0);
		locations.remove(0);
		assertEquals("second", strings.getNext());
		assertEquals(new Location(Bukkit.getWorld("world"), 9, 9, 9), locations.getNext());
	}
	
	@Test
	public void debugSetInTheGeneralSettingsFileLogsTheDebugLines() throws IOException {
		// The written default has Debug false, so no [Debug] line appears until the file is
		// changed and the plugin restarted.
		assertTrue(run("join Alice").indexOf("[Debug]") < 0);
		Files.write(new File(FOLDER, "Settings.yml").toPath(), file("Settings.yml").replace("Debug: false", "Debug: true").getBytes("UTF-8"));
		restart();
		assertTrue(run("join Alice").contains("[TeamBattle] [Debug] Player added. Player UUID: '"));
	}
	
}
