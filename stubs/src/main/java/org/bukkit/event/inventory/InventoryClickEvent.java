// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
	private boolean cancel;

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
	private final ClickType click;
	private ItemStack current;

	public InventoryClickEvent(InventoryView view, ClickType click, ItemStack current) {
		super(view);
		this.click = click;
		this.current = current;
	}

	public HumanEntity getWhoClicked() { return getView().getPlayer(); }
	/**
	 * Constructor's item; Bukkit reads the clicked slot live.
	 */
	public ItemStack getCurrentItem() { return current; }
	public ClickType getClick() { return click; }
}
