// Stand-in for the Bukkit API, not Bukkit itself: an online player of the stand-in server. Each
// change to the player is printed as it happens.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final List<String> permissions;
	private final Set<Player> hidden = new HashSet<>();
	private final Inventory inventory;
	private final Inventory enderChest;
	private Inventory open;
	private boolean allowFlight;
	private boolean flying;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private long playerTime;
	// the world's spawn
	private double[] position = {0, 64, 0};

	public Player(Server server, String name, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		inventory = new Inventory(name + " inventory", 36);
		enderChest = new Inventory(name + " ender chest", 27);
	}

	private void changed(String what, Object from, Object to) {
		server.log(name + ": " + what + " " + from + " -> " + to);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return server.world;
	}

	/** "*" grants every permission. */
	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		server.log("to " + name + ": " + message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		changed("allow flight", this.allowFlight, allowFlight);
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		changed("flying", this.flying, flying);
		this.flying = flying;
	}

	public void setGameMode(GameMode gameMode) {
		changed("game mode", this.gameMode, gameMode);
		this.gameMode = gameMode;
	}

	/**
	 * In Bukkit, setHealth throws IllegalArgumentException outside 0 to the maximum health, and 0
	 * kills the player; this stub only records the value.
	 */
	public void setHealth(double health) {
		changed("health", this.health, health);
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		changed("food", this.foodLevel, foodLevel);
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		changed("fire ticks", this.fireTicks, fireTicks);
		this.fireTicks = fireTicks;
	}

	/**
	 * Bukkit treats a relative time as an offset from the world's time; this stub ignores the flag
	 * except in the logged text.
	 */
	public void setPlayerTime(long time, boolean relative) {
		changed("player time", playerTime, time + (relative ? " (relative)" : " (fixed)"));
		playerTime = time;
	}

	public String getPosition() {
		return Arrays.toString(position);
	}

	public void move(double x, double y, double z) {
		double[] to = {x, y, z};
		changed("position", getPosition(), Arrays.toString(to));
		position = to;
	}

	public void teleport(Player destination) {
		move(destination.position[0], destination.position[1], destination.position[2]);
	}

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) {
			server.log(name + " no longer sees " + other.name);
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			server.log(name + " sees " + other.name + " again");
		}
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		server.log(name + " opened " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			server.log(name + " closed '" + open.getName() + "'");
			open = null;
		}
	}

	public void kickPlayer(String reason) {
		closeInventory();
		server.kick(this, reason);
	}
}
