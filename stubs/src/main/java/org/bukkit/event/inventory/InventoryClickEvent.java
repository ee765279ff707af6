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
	private final int slot;
	private final ClickType click;
	private ItemStack current;

	public InventoryClickEvent(InventoryView view, int slot, ClickType click, ItemStack current) {
		super(view);
		this.slot = slot;
		this.click = click;
		this.current = current;
	}

	public HumanEntity getWhoClicked() { return getView().getPlayer(); }
	public ItemStack getCurrentItem() { return current; }
	public void setCurrentItem(ItemStack stack) { this.current = stack; }
	public int getSlot() { return slot; }
	public int getRawSlot() { return slot; }
	public ClickType getClick() { return click; }
	public boolean isLeftClick() { return click == ClickType.LEFT || click == ClickType.SHIFT_LEFT || click == ClickType.DOUBLE_CLICK; }
	public boolean isRightClick() { return click == ClickType.RIGHT || click == ClickType.SHIFT_RIGHT; }
	public boolean isShiftClick() { return click == ClickType.SHIFT_LEFT || click == ClickType.SHIFT_RIGHT; }
}
