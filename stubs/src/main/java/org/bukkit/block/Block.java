// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
