// Stand-in for the Bukkit API, not Bukkit itself.
package org.bukkit.inventory.meta;

public class ItemMeta {

	private String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String toString() {
		return displayName;
	}
}
