// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftThrownPotion;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class CraftServer implements Server {
	private static final String[] ARMOR = { "helmet", "chestplate", "leggings", "boots" };
	private final PrintStream out;
	private final CraftWorld world = new CraftWorld("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final CraftScheduler scheduler;
	private final CraftPluginManager pluginManager;
	private JavaPlugin plugin;

	public CraftServer(PrintStream out) {
		this.out = out;
		this.scheduler = new CraftScheduler(out);
		this.pluginManager = new CraftPluginManager(out);
		Bukkit.setServer(this);
	}

	// ---- the plug-in ----

	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader) {
		URL url = loader.getResource("plugin.yml");
		if (url == null) throw new IllegalStateException("plugin.yml not found");
		Map<String, Object> description;
		try (InputStream in = url.openStream()) {
			description = (Map<String, Object>) new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
			Object commands = description.get("commands");
			Class<?> main = Class.forName(String.valueOf(description.get("main")), true, loader);
			plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
			plugin.standinInit(String.valueOf(description.get("name")), out,
					commands instanceof Map ? ((Map<String, Object>) commands).keySet() : Collections.<String>emptySet());
		} catch (Exception ex) {
			throw new IllegalStateException("Could not load the plug-in: " + ex, ex);
		}
		try {
			plugin.standinSetEnabled(true);
		} catch (Throwable t) {
			out.println("! Error occurred while enabling " + plugin.getName() + ": " + t);
			t.printStackTrace();
		}
	}

	public void disable() {
		if (plugin == null) return;
		try {
			plugin.standinSetEnabled(false);
		} catch (Throwable t) {
			out.println("! Error occurred while disabling " + plugin.getName() + ": " + t);
			t.printStackTrace();
		}
	}

	// ---- Server ----

	@Override
	public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<>(players.values())); }

	/**
	 * Matches only the exact name, ignoring case, where Bukkit's getPlayer also accepts the
	 * shortest online name that starts with the given text.
	 */
	@Override
	public Player getPlayer(String name) { return players.get(name.toLowerCase(Locale.ENGLISH)); }

	/**
	 * Gives an unmodifiable one-world list, where CraftBukkit returns a new modifiable list of all
	 * loaded worlds.
	 */
	@Override
	public List<World> getWorlds() { return Collections.<World>singletonList(world); }

	/**
	 * Only the single world named world exists here, so every other name gives null.
	 */
	@Override
	public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }

	@Override
	public CraftPluginManager getPluginManager() { return pluginManager; }

	@Override
	public CraftScheduler getScheduler() { return scheduler; }

	@Override
	public Inventory createInventory(InventoryHolder owner, int size) { return createInventory(owner, size, "Chest"); }

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		return new CraftInventoryCustom(size, title);
	}

	/** Stand-in: a chat message to a player, printed as NAME <- text. */
	public void deliver(CraftPlayer player, String message) {
		for (String line : String.valueOf(message).split("\n", -1)) print(player.getName() + " <- " + ChatColor.stripColor(line));
	}

	private void print(String line) {
		int end = line.length();
		while (end > 0 && line.charAt(end - 1) == ' ') end--;
		out.println(line.substring(0, end));
	}

	// ---- the console ----

	private static final class Fail extends RuntimeException {
		Fail(String reason) {
			super(reason);
		}
	}

	/**
	 * This is scripted test input that CraftBukkit's CraftServer does not have: join, quit, tick,
	 * show and the NAME actions exist only in this stub and fire the events themselves.
	 */
	public void run(String line) {
		out.println("> " + line);
		String text = line.trim();
		if (text.isEmpty() || text.startsWith("#")) return;
		try {
			execute(text, text.split("\\s+"));
		} catch (Fail f) {
			out.println("! " + f.getMessage());
		} catch (RuntimeException ex) {
			out.println("! " + ex);
			ex.printStackTrace();
		}
		out.flush();
	}

	private void execute(String text, String[] a) {
		switch (a[0]) {
		case "join":
			args(a, 2, 3, "join NAME [op]");
			if (players.containsKey(a[1].toLowerCase(Locale.ENGLISH))) throw new Fail(a[1] + " is already online");
			if (a.length == 3 && !a[2].equals("op")) throw new Fail("usage: join NAME [op]");
			CraftPlayer joined = new CraftPlayer(this, world, a[1], a.length == 3);
			players.put(a[1].toLowerCase(Locale.ENGLISH), joined);
			world.addEntity(joined);
			call(new PlayerJoinEvent(joined));
			out.println(joined.getName() + " joined");
			return;
		case "quit":
			args(a, 2, 2, "quit NAME");
			CraftPlayer leaving = player(a[1]);
			call(new PlayerQuitEvent(leaving));
			leaving.setOnline(false);
			players.remove(leaving.getName().toLowerCase(Locale.ENGLISH));
			world.removeEntity(leaving);
			out.println(leaving.getName() + " left");
			return;
		case "tick":
			args(a, 2, 2, "tick N");
			for (int i = number(a[1]); i > 0; i--) {
				for (CraftPlayer p : new ArrayList<>(players.values())) p.tickEffects();
				scheduler.tick();
			}
			return;
		case "show":
			args(a, 2, 2, "show NAME");
			show(player(a[1]));
			return;
		default:
		}
		CraftPlayer p = player(a[0]);
		if (a.length < 2) throw new Fail("no action for " + p.getName());
		if (a[1].startsWith("/")) {
			command(p, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
			return;
		}
		String n = p.getName();
		PlayerInventory inv = p.getInventory();
		switch (a[1]) {
		case "give":
			give(p, a);
			return;
		case "hold":
			args(a, 3, 3, "NAME hold SLOT");
			int held = number(a[2]);
			if (held > 8) throw new Fail("bad slot " + a[2]);
			inv.setHeldItemSlot(held);
			out.println(n + " holds slot " + held);
			return;
		case "use": {
			args(a, 2, 4, "NAME use [left|right] [air|block]");
			boolean left = false, block = false;
			for (int i = 2; i < a.length; i++) {
				if (a[i].equals("left") || a[i].equals("right")) left = a[i].equals("left");
				else if (a[i].equals("air") || a[i].equals("block")) block = a[i].equals("block");
				else throw new Fail("usage: NAME use [left|right] [air|block]");
			}
			Action action = Action.valueOf((left ? "LEFT" : "RIGHT") + "_CLICK_" + (block ? "BLOCK" : "AIR"));
			PlayerInteractEvent e = call(new PlayerInteractEvent(p, action));
			out.println(n + " use: " + (e.isCancelled() ? "cancelled" : "allowed"));
			return;
		}
		case "click": {
			args(a, 3, 4, "NAME click SLOT [left|right|middle|shift_left|shift_right|double]");
			InventoryView view = p.getOpenInventory();
			int slot = number(a[2]);
			// Only slots of the top inventory can be clicked here, where a Bukkit client can also
			// click the player's own inventory shown below it.
			if (slot >= view.getTopInventory().getSize()) throw new Fail("bad slot " + a[2]);
			String type = a.length > 3 ? a[3].toUpperCase(Locale.ENGLISH) : "LEFT";
			ClickType click;
			if (type.equals("DOUBLE")) click = ClickType.DOUBLE_CLICK;
			else if (Arrays.asList("LEFT", "RIGHT", "MIDDLE", "SHIFT_LEFT", "SHIFT_RIGHT").contains(type)) click = ClickType.valueOf(type);
			else throw new Fail("unknown click " + a[3]);
			InventoryClickEvent e = call(new InventoryClickEvent(view, click, view.getTopInventory().getItem(slot)));
			out.println(n + " click " + slot + ": " + (e.isCancelled() ? "cancelled" : "allowed"));
			return;
		}
		case "hit":
		case "shoot": {
			args(a, 3, 4, "NAME " + a[1] + " TARGET [DAMAGE]");
			CraftPlayer target = player(a[2]);
			double damage = a.length > 3 ? decimal(a[3]) : 2;
			Entity damager = p;
			if (a[1].equals("shoot")) world.addEntity(damager = new CraftArrow(world, p.getLocation(), p));
			EntityDamageByEntityEvent e = call(new EntityDamageByEntityEvent(damager, target, damage));
			if (damager != p) damager.remove();
			if (e.isCancelled()) {
				out.println(n + " " + a[1] + " " + target.getName() + ": cancelled");
				return;
			}
			// The event damage is subtracted directly, with no armor reduction or invulnerability
			// ticks, unlike a real server.
			target.setHealth(Math.max(0, target.getHealth() - e.getDamage()));
			out.println(n + " " + a[1] + " " + target.getName() + ": " + target.getName() + " health " + target.getHealth());
			if (target.getHealth() <= 0) die(target);
			return;
		}
		case "splash":
			splash(p, a);
			return;
		case "die":
			args(a, 2, 2, "NAME die");
			die(p);
			return;
		case "drop": {
			args(a, 2, 2, "NAME drop");
			ItemStack stack = p.getItemInHand();
			if (empty(stack)) throw new Fail("nothing in hand");
			inv.setItemInHand(null);
			CraftItem item = spawnItem(p.getLocation(), stack);
			if (call(new PlayerDropItemEvent(p, item)).isCancelled()) {
				item.remove();
				inv.setItemInHand(stack);
				out.println(n + " drop: cancelled");
			} else {
				out.println(n + " drop: " + stack.getType() + " x" + stack.getAmount());
			}
			return;
		}
		case "pickup": {
			args(a, 2, 2, "NAME pickup");
			CraftItem nearest = null;
			// Takes the nearest item at any distance, where a real server offers only items the
			// player touches.
			for (Entity e : world.getEntities()) {
				if (e instanceof CraftItem && (nearest == null || e.getLocation().distanceSquared(p.getLocation()) < nearest.getLocation().distanceSquared(p.getLocation()))) nearest = (CraftItem) e;
			}
			if (nearest == null) throw new Fail("no item");
			if (inv.firstEmpty() < 0) throw new Fail("inventory full");
			if (call(new PlayerPickupItemEvent(p, nearest)).isCancelled()) {
				out.println(n + " pickup: cancelled");
				return;
			}
			ItemStack stack = nearest.getItemStack();
			inv.addItem(stack);
			nearest.remove();
			out.println(n + " pickup: " + stack.getType() + " x" + stack.getAmount());
			return;
		}
		case "move": {
			args(a, 5, 5, "NAME move X Y Z");
			Location from = p.getLocation();
			PlayerMoveEvent e = call(new PlayerMoveEvent(p, from, new Location(world, decimal(a[2]), decimal(a[3]), decimal(a[4]), from.getYaw(), from.getPitch())));
			if (e.isCancelled()) {
				out.println(n + " move: cancelled");
				return;
			}
			if (e.getTo() != null) p.teleport(e.getTo());
			Location at = p.getLocation();
			out.println(n + " move: at " + at.getX() + " " + at.getY() + " " + at.getZ());
			return;
		}
		case "break":
			args(a, 2, 2, "NAME break");
			out.println(n + " break: " + (call(new BlockBreakEvent(p)).isCancelled() ? "cancelled" : "broken"));
			return;
		case "place":
			args(a, 2, 2, "NAME place");
			out.println(n + " place: " + (call(new BlockPlaceEvent(p)).isCancelled() ? "cancelled" : "placed"));
			return;
		case "hunger": {
			args(a, 3, 3, "NAME hunger LEVEL");
			FoodLevelChangeEvent e = call(new FoodLevelChangeEvent(p, number(a[2])));
			if (!e.isCancelled()) p.setFoodLevel(e.getFoodLevel());
			out.println(n + " hunger: " + (e.isCancelled() ? "cancelled" : "food " + p.getFoodLevel()));
			return;
		}
		case "chat": {
			String[] parts = text.split("\\s+", 3);
			if (parts.length < 3) throw new Fail("usage: NAME chat TEXT");
			AsyncPlayerChatEvent e = call(new AsyncPlayerChatEvent(p, parts[2]));
			// Prints the formatted line once instead of sending it to the event's recipients as
			// Bukkit does.
			out.println(n + " chat: " + (e.isCancelled() ? "cancelled" : ChatColor.stripColor(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()))));
			return;
		}
		default:
			throw new Fail("unknown action " + a[1]);
		}
	}

	private void command(CraftPlayer p, String label, String[] args) {
		PluginCommand command = plugin == null ? null : plugin.getCommand(label);
		if (command == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(p, label.toLowerCase(Locale.ENGLISH), args);
		} catch (Throwable t) {
			out.println("! Unhandled exception executing command '" + label + "' in plugin " + plugin.getName() + ": " + t);
			t.printStackTrace();
		}
	}

	private void give(CraftPlayer p, String[] a) {
		args(a, 3, 5, "NAME give MATERIAL [AMOUNT] [SLOT|helmet|chestplate|leggings|boots]");
		Material type = Material.getMaterial(a[2].toUpperCase(Locale.ENGLISH));
		if (type == null || type == Material.AIR) throw new Fail("unknown material " + a[2]);
		int i = 3, amount = 1;
		if (a.length > i && a[i].matches("\\d+")) amount = number(a[i++]);
		if (a.length > i + 1) throw new Fail("usage: NAME give MATERIAL [AMOUNT] [SLOT|helmet|chestplate|leggings|boots]");
		ItemStack stack = new ItemStack(type, amount);
		PlayerInventory inv = p.getInventory();
		String slot = a.length > i ? a[i] : null;
		if (slot == null) {
			if (inv.firstEmpty() < 0) throw new Fail("inventory full");
			inv.addItem(stack);
		} else if (slot.equals("helmet")) inv.setHelmet(stack);
		else if (slot.equals("chestplate")) inv.setChestplate(stack);
		else if (slot.equals("leggings")) inv.setLeggings(stack);
		else if (slot.equals("boots")) inv.setBoots(stack);
		else {
			int index = number(slot);
			if (index >= inv.getSize()) throw new Fail("bad slot " + slot);
			inv.setItem(index, stack);
		}
		out.println(p.getName() + " got " + type + " x" + amount);
	}

	private void splash(CraftPlayer p, String[] a) {
		if (a.length < 4) throw new Fail("usage: NAME splash EFFECT[,EFFECT...] TARGET...");
		List<PotionEffect> effects = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (String name : a[2].split(",")) {
			PotionEffectType type = PotionEffectType.getByName(name);
			if (type == null) throw new Fail("unknown effect " + name);
			// Effects here are fixed at 200 ticks and amplifier 0, where a real thrown potion
			// carries the effects of its item.
			effects.add(new PotionEffect(type, 200, 0, false, true));
			names.add(type.getName());
		}
		Map<LivingEntity, Double> affected = new LinkedHashMap<>();
		// Each named target gets intensity 1.0, where Bukkit derives it from the distance to the
		// impact.
		for (int i = 3; i < a.length; i++) affected.put(player(a[i]), 1.0);
		List<LivingEntity> targets = new ArrayList<>(affected.keySet());
		CraftThrownPotion potion = new CraftThrownPotion(world, p.getLocation(), p, effects);
		world.addEntity(potion);
		PotionSplashEvent e = call(new PotionSplashEvent(potion, affected));
		potion.remove();
		if (e.isCancelled()) {
			out.println(p.getName() + " splash: cancelled");
			return;
		}
		List<String> parts = new ArrayList<>();
		for (LivingEntity target : targets) {
			double intensity = e.getIntensity(target);
			if (intensity <= 0) {
				parts.add(((Player) target).getName() + " spared");
				continue;
			}
			for (PotionEffect effect : effects) target.addPotionEffect(new PotionEffect(effect.getType(), (int) (effect.getDuration() * intensity + 0.5), effect.getAmplifier(), false, true));
			parts.add(((Player) target).getName() + " " + String.join(",", names));
		}
		out.println(p.getName() + " splash: " + String.join("; ", parts));
	}

	private void die(CraftPlayer p) {
		PlayerInventory inv = p.getInventory();
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : inv.getContents()) {
			if (!empty(item)) drops.add(item.clone());
		}
		for (ItemStack item : inv.getArmorContents()) {
			if (!empty(item)) drops.add(item.clone());
		}
		PlayerDeathEvent e = call(new PlayerDeathEvent(p, drops));
		inv.clear();
		inv.setArmorContents(new ItemStack[4]);
		int count = 0;
		for (ItemStack drop : new ArrayList<>(e.getDrops())) {
			if (empty(drop)) continue;
			spawnItem(p.getLocation(), drop);
			count++;
		}
		// Restores health and food at once and keeps the location, where a real server waits for
		// the respawn and fires PlayerRespawnEvent.
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		out.println(p.getName() + " died: " + count + " drops");
	}

	private CraftItem spawnItem(Location location, ItemStack stack) {
		CraftItem item = new CraftItem(world, location, stack.clone());
		world.addEntity(item);
		if (call(new ItemSpawnEvent(item)).isCancelled()) item.remove();
		return item;
	}

	private void show(CraftPlayer p) {
		out.println(p.getName() + ": " + coordinates(p.getLocation()));
		out.println("  health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", " + p.getGameMode()
				+ ", walk speed " + p.getWalkSpeed() + ", weather " + (p.getPlayerWeather() == null ? "-" : p.getPlayerWeather())
				+ ", time " + (p.hasPlayerTime() ? String.valueOf(p.getPlayerTime()) : "-"));
		List<PotionEffect> effects = new ArrayList<>(p.getActivePotionEffects());
		effects.sort((x, y) -> x.getType().getId() - y.getType().getId());
		List<String> parts = new ArrayList<>();
		for (PotionEffect pe : effects) parts.add(pe.getType().getName() + " " + pe.getAmplifier() + " " + pe.getDuration());
		out.println("  effects: " + (parts.isEmpty() ? "-" : String.join(", ", parts)));
		PlayerInventory inv = p.getInventory();
		out.println("  held slot " + inv.getHeldItemSlot());
		for (int i = 0; i < inv.getSize(); i++) {
			if (!empty(inv.getItem(i))) print("  slot " + i + ": " + item(inv.getItem(i)));
		}
		ItemStack[] armor = { inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots() };
		for (int i = 0; i < 4; i++) {
			if (!empty(armor[i])) print("  " + ARMOR[i] + ": " + item(armor[i]));
		}
		Inventory top = p.getOpenInventory().getTopInventory();
		if (top != inv) {
			print("  open \"" + ChatColor.stripColor(top.getTitle()) + "\" (" + top.getSize() + ")");
			for (int i = 0; i < top.getSize(); i++) {
				if (!empty(top.getItem(i))) print("    " + i + ": " + item(top.getItem(i)));
			}
		}
		parts.clear();
		for (CraftPlayer other : players.values()) {
			if (!p.canSee(other)) parts.add(other.getName());
		}
		out.println("  hidden: " + (parts.isEmpty() ? "-" : String.join(", ", parts)));
		out.println("  compass: " + coordinates(p.getCompassTarget()));
	}

	private static String item(ItemStack stack) {
		StringBuilder sb = new StringBuilder(stack.getType().name());
		if (stack.getDurability() != 0) sb.append(':').append(stack.getDurability());
		sb.append(" x").append(stack.getAmount());
		ItemMeta meta = stack.getItemMeta();
		if (meta != null && meta.hasDisplayName()) sb.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
		if (meta != null && meta.hasLore()) {
			List<String> lore = new ArrayList<>();
			for (String l : meta.getLore()) lore.add(ChatColor.stripColor(l));
			sb.append(" [").append(String.join(" | ", lore)).append(']');
		}
		return sb.toString();
	}

	private static String coordinates(Location l) {
		return (l.getWorld() == null ? "null" : l.getWorld().getName()) + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}

	private static boolean empty(ItemStack stack) {
		return stack == null || stack.getType() == Material.AIR;
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = players.get(name.toLowerCase(Locale.ENGLISH));
		if (p == null) throw new Fail("unknown player " + name);
		return p;
	}

	private static void args(String[] a, int min, int max, String usage) {
		if (a.length < min || a.length > max) throw new Fail("usage: " + usage);
	}

	private static int number(String s) {
		try {
			int n = Integer.parseInt(s);
			if (n >= 0) return n;
		} catch (NumberFormatException ex) {
			// reported below
		}
		throw new Fail("bad number " + s);
	}

	private static double decimal(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException ex) {
			throw new Fail("bad number " + s);
		}
	}
}
