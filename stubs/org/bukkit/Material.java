// Stand-in for the Bukkit API, not Bukkit itself: the materials that the plugin names.
package org.bukkit;

public enum Material {
	COMMAND, ENDER_CHEST, EMERALD, REDSTONE, REDSTONE_BLOCK, WOOL
}
