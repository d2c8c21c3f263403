// Stand-in for the Bukkit API and a server, not Bukkit and no Minecraft server: it loads the plugin
// from its plugin.yml, reads one action a line (join, move, an item, a typed command, a click) and prints
// every message and every change of its state.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final World world = new World();
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private boolean whitelist;
	private boolean running = true;

	public Server(PrintStream out) {
		this.out = out;
		console = message -> log("to console: " + message);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.running && (line = in.readLine()) != null) {
			server.handle(line);
		}
	}

	/** Loads the plugin as a server does: plugin.yml from the classpath, its commands, its main class. */
	public void load() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		Class<?> main = Class.forName((String) description.get("main"));
		((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
	}

	/**
	 * One console line: "join NAME [PERMISSION ...]", "NAME move X Y Z", "NAME item SLOT MATERIAL" (into the
	 * player's own inventory), "NAME /COMMAND [ARG ...]" ("console" types as the console) and "NAME click
	 * SLOT" (a raw slot: the open inventory's, then on past its end the player's own).
	 */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				Player player = new Player(this, words[1], Arrays.asList(words).subList(2, words.length));
				players.put(words[1].toLowerCase(), player);
				log(words[1] + " joined at the spawn " + player.getPosition());
				return;
			}
			Player player = getPlayer(words[0]);
			CommandSender sender = words[0].equals("console") ? console : player;
			if (sender == null) {
				log("no player " + words[0] + " is online");
			} else if (words[1].startsWith("/")) {
				Command command = getPluginCommand(words[1].substring(1));
				if (command == null) {
					sender.sendMessage("Unknown command");
				} else if (!command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
					// a server answers false with the command's usage, by default "/NAME"
					sender.sendMessage(words[1]);
				}
			} else if (player == null) {
				log("the console only types commands");
			} else if (words[1].equals("move")) {
				player.move(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			} else if (words[1].equals("item")) {
				player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3])));
			} else if (words[1].equals("click")) {
				Inventory open = player.getOpenInventory();
				int slot = Integer.parseInt(words[2]);
				if (open == null) {
					log(player.getName() + " has no inventory open");
				} else {
					ItemStack item = slot < open.getSize() ? open.getItem(slot) : player.getInventory().getItem(slot - open.getSize());
					pluginManager.callEvent(new InventoryClickEvent(player, open, slot, item));
				}
			} else {
				log("unknown action " + words[1]);
			}
		} catch (Exception e) {
			log("error in '" + line + "': " + e);
		}
	}

	public void log(String line) {
		out.println(line);
	}

	public void kick(Player player, String reason) {
		players.values().remove(player);
		log(player.getName() + " was kicked: " + reason);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, size);
	}

	public void setWhitelist(boolean value) {
		log("whitelist " + (whitelist ? "on" : "off") + " -> " + (value ? "on" : "off"));
		whitelist = value;
	}

	public void shutdown() {
		log("server shut down");
		running = false;
	}
}
