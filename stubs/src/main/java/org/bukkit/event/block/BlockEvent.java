// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
}
