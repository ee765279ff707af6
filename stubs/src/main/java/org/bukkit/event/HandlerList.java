// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.CraftPluginManager;

public class HandlerList {
	/** Takes every handler of the listener out: it is called for no further event. */
	public static void unregisterAll(Listener listener) {
		((CraftPluginManager) Bukkit.getPluginManager()).unregisterEvents(listener);
	}
}
