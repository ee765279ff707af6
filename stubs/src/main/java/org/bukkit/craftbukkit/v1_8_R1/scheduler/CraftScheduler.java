// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1.scheduler;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
	private final PrintStream out;
	private final Map<Integer, Task> tasks = new TreeMap<>();
	private long currentTick;
	private int nextId = 1;

	public CraftScheduler(PrintStream out) {
		this.out = out;
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1); }

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period == 0 ? 1 : period); }

	private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		if (plugin == null || runnable == null) throw new IllegalArgumentException("Plugin and task cannot be null");
		Task task = new Task(nextId++, plugin, runnable, period);
		task.next = currentTick + Math.max(1, delay);
		tasks.put(task.id, task);
		return task;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** Stand-in: runs one tick, i.e. every task that is due. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (task.next > currentTick || !tasks.containsKey(task.id)) continue;
			if (task.period < 0) tasks.remove(task.id);
			else task.next = currentTick + task.period;
			try {
				task.runnable.run();
			} catch (Throwable t) {
				// A task's exception goes to the given stream and to stderr, whereas Bukkit logs
				// it through the owning plugin's logger.
				out.println("! Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + t);
				t.printStackTrace();
			}
		}
	}

	private final class Task implements BukkitTask {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Plugin plugin, Runnable runnable, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period;
		}

		@Override
		public int getTaskId() { return id; }
	}
}
