// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
	private final Player player;

	public BlockPlaceEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() { return player; }
}
