// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;

public interface OfflinePlayer {
	boolean isOnline();

	String getName();

	UUID getUniqueId();

	boolean isOp();

	Player getPlayer();
}
