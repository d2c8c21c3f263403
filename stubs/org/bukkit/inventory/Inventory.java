// Stand-in for the Bukkit API, not Bukkit itself: a titled inventory with its items by slot.
package org.bukkit.inventory;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("'" + name + "'");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(", ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
