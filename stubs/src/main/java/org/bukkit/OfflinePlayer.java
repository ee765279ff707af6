// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	boolean isOnline();

	String getName();

	UUID getUniqueId();
}
