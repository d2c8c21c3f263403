/*
 * Plugin entry point that, when enabled, prints a banner to the console, binds each command name
 * to its executor and registers the two event listeners. It also holds state shared with other
 * classes: static chat prefix and message strings, two static integers, and three inventory fields
 * that the click listener fills and reads.
 */
package de.nortetor.essentials.main;

import de.nortetor.essentials.cmd.CMD_Day;
import de.nortetor.essentials.cmd.CMD_EnderChest;
import de.nortetor.essentials.cmd.CMD_Fly;
import de.nortetor.essentials.cmd.CMD_Gamemode;
import de.nortetor.essentials.cmd.CMD_Heal;
import de.nortetor.essentials.cmd.CMD_Hide;
import de.nortetor.essentials.cmd.CMD_Invsee;
import de.nortetor.essentials.cmd.CMD_Kill;
import de.nortetor.essentials.cmd.CMD_Menu;
import de.nortetor.essentials.cmd.CMD_Night;
import de.nortetor.essentials.cmd.CMD_Ptime;
import de.nortetor.essentials.cmd.CMD_TP;
import de.nortetor.essentials.cmd.CMD_Tphere;
import de.nortetor.essentials.cmd.CMD_Vanish;
import de.nortetor.essentials.listener.LIS_ClickEvent;
import de.nortetor.essentials.listener.LIS_Haupt;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Prefix put in front of plugin messages; np and noPlayer are built from it once, when the
	 * class loads, so changing pre later does not change them.
	 */
	public static String pre = "§7[§2Essentials§7] ";
	public static String np = pre+"§cDazu hast du keine Rechte";
	public static String noPlayer = pre+"§cDazu musst du ein Spieler sein";
	public static int day = 0;
	public static int night = 13000;
	/**
	 * Instance fields rather than static ones, so only objects handed this plugin can reach them,
	 * and each stays null until something assigns it.
	 */
	public Inventory menu = null;
	public Inventory serverMenu = null;
	public Inventory whitelistMenu = null;
	
	/**
	 * Called by Bukkit when the plugin is enabled; commands and listeners are set up only after
	 * the banner has been printed.
	 */
	public void onEnable(){
		Bukkit.getConsoleSender().sendMessage(pre+"§7---------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(pre);
		Bukkit.getConsoleSender().sendMessage(pre+"§2Das Plugin wurde Aktiviert");
		Bukkit.getConsoleSender().sendMessage(pre);
		Bukkit.getConsoleSender().sendMessage(pre+"§2Dieses Plugin wurde von §cBeispielDev §2Programmiert");
		Bukkit.getConsoleSender().sendMessage(pre);
		Bukkit.getConsoleSender().sendMessage(pre+"§7---------------------------------------------");
		registerCommand();
		registerListener();
	}
	
	public void registerCommand(){
		/*
		 * Die Commands 
		 */
		getCommand("fly").setExecutor(new CMD_Fly());
		// Each name must be declared in the plugin's plugin.yml, because getCommand only finds
		// commands listed there.
		getCommand("heal").setExecutor(new CMD_Heal());
		getCommand("ec").setExecutor(new CMD_EnderChest());
		getCommand("invsee").setExecutor(new CMD_Invsee());
		getCommand("gm").setExecutor(new CMD_Gamemode());
		getCommand("day").setExecutor(new CMD_Day());
		getCommand("night").setExecutor(new CMD_Night());
		getCommand("v").setExecutor(new CMD_Vanish());
		getCommand("hide").setExecutor(new CMD_Hide());
		// The only executor here given the plugin instance, which gives it access to the shared
		// inventory fields.
		getCommand("menu").setExecutor(new CMD_Menu(this));
		getCommand("ptime").setExecutor(new CMD_Ptime());
		getCommand("kill").setExecutor(new CMD_Kill());
		getCommand("tp").setExecutor(new CMD_TP());
		getCommand("tphere").setExecutor(new CMD_Tphere());
	}
	
	/*
	 * Die Register Listener
	 */
	public void registerListener(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new LIS_Haupt(), this);
		// The click listener gets this plugin so it can store the server and whitelist menus and
		// reuse them.
		pm.registerEvents(new LIS_ClickEvent(this), this);
	}
	
}
