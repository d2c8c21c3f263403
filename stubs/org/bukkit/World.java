// Stand-in for the Bukkit API, not Bukkit itself: the stand-in server's one world and its time.
package org.bukkit;

public class World {

	private long time;

	public void setTime(long time) {
		Bukkit.getServer().log("world time " + this.time + " -> " + time);
		this.time = time;
	}
}
