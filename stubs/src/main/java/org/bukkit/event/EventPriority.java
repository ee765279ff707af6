// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, MONITOR
}
