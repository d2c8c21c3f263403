/*
 * Handles clicks in three chest menus, which it tells apart only by their titles: a chooser, a
 * server menu and a whitelist menu. Clicking the command block in the chooser builds new server
 * and whitelist inventories, stores them in the plugin's shared fields and opens them. Server menu
 * clicks shut the server down, kick every player or open the stored whitelist menu. Whitelist menu
 * clicks turn the server whitelist on or off. Each branch picks its action from the clicked item's
 * material alone.
 */
package de.nortetor.essentials.listener;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LIS_ClickEvent implements Listener {
	
	/**
	 * Kept so this listener can write and later read the serverMenu and whitelistMenu fields held
	 * on the plugin.
	 */
	private Main plugin;
	
	public LIS_ClickEvent(Main main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		
		// Klicks ausserhalb des Inventars haben kein Item, Klicks ins eigene Inventar gehören nicht zum Menu
		if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		
		// Titles are compared ignoring case and include the § colour codes, so a title changed
		// where an inventory is created must be changed here too.
		if (e.getInventory().getName().equalsIgnoreCase("§6Wähle dein §cMenu")) {
			if (e.getCurrentItem().getType() == Material.COMMAND) {
				// Cancelling keeps the clicked item from being taken out of the menu, and each
				// matched branch cancels before it acts.
				e.setCancelled(true);

				// Both menus are rebuilt on every click of the command block, replacing the
				// inventories the plugin held before.
				plugin.serverMenu = Bukkit.createInventory(null, 9, "§6Server Menu");
				
				ItemStack stop = new ItemStack(Material.REDSTONE_BLOCK);
				ItemMeta stopMeta = stop.getItemMeta();
				stopMeta.setDisplayName("§4Server Stop");
				stop.setItemMeta(stopMeta);
				
				ItemStack kickall = new ItemStack(Material.EMERALD);
				ItemMeta kickallMeta = kickall.getItemMeta();
				kickallMeta.setDisplayName("§4Kickall");
				kickall.setItemMeta(kickallMeta);
				
				ItemStack reload = new ItemStack(Material.REDSTONE);
				ItemMeta reloadMeta = reload.getItemMeta();
				reloadMeta.setDisplayName("§4Server Reload");
				reload.setItemMeta(reloadMeta);
				
				ItemStack whitelist = new ItemStack(Material.WOOL);
				ItemMeta whitelistMeta = whitelist.getItemMeta();
				whitelistMeta.setDisplayName("§fWhitelist");
				whitelist.setItemMeta(whitelistMeta);
				

				// Built here as well, so the wool item in the server menu has an inventory to
				// open.
				plugin.whitelistMenu = Bukkit.createInventory(null, 9, "§fWhitelist §cMenu");
				
				ItemStack an = new ItemStack(Material.EMERALD);
				ItemMeta anMeta = an.getItemMeta();
				anMeta.setDisplayName("§aAktivieren");
				an.setItemMeta(anMeta);
				
				ItemStack aus = new ItemStack(Material.REDSTONE);
				ItemMeta ausMeta = aus.getItemMeta();
				ausMeta.setDisplayName("§cDeaktivieren");
				aus.setItemMeta(ausMeta);
				
				// In this single row of 9 slots, slot 3 holds enable and slot 5 holds disable.
				plugin.whitelistMenu.setItem(5, aus);
				plugin.whitelistMenu.setItem(3, an);
				
				p.openInventory(plugin.whitelistMenu);
				
				// The server menu items sit on slots 1, 3, 5 and 7 of its single row.
				plugin.serverMenu.setItem(7, whitelist);
				plugin.serverMenu.setItem(5, reload);
				plugin.serverMenu.setItem(3, kickall);
				plugin.serverMenu.setItem(1, stop);
				
				p.openInventory(plugin.serverMenu);
			} else if (e.getCurrentItem().getType() == Material.ENDER_CHEST) {
					e.setCancelled(true);
					p.sendMessage(Main.pre+"§6Dieses Feature kommt bald");
					p.closeInventory();
			} 
		} else if (e.getInventory().getName().equalsIgnoreCase("§6Server Menu")) {
			if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
					e.setCancelled(true);
					p.getServer().shutdown();
					p.closeInventory();
			} else if (e.getCurrentItem().getType() == Material.EMERALD) {
				e.setCancelled(true);
				// The loop also reaches the player who clicked, so they are kicked too.
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.kickPlayer("§6Es wurden alle vom Server Gekickt");
				}
				p.closeInventory();
			} else if (e.getCurrentItem().getType() == Material.REDSTONE) {
				e.setCancelled(true);
				p.sendMessage(Main.pre+"§6Dieses Feature kommt bald");
				p.closeInventory();
			} else if (e.getCurrentItem().getType() == Material.WOOL) {
				e.setCancelled(true);
				p.openInventory(plugin.whitelistMenu);
			}
		} else if (e.getInventory().getName().equalsIgnoreCase("§fWhitelist §cMenu")) {
				if (e.getCurrentItem().getType() == Material.EMERALD) {
					e.setCancelled(true);
					// Only the server-wide whitelist flag changes, and no player list is edited.
					Bukkit.setWhitelist(true);
					p.sendMessage(Main.pre+"§6Die Whitelist wurde §aAktiviert");
					p.closeInventory();
				} else if (e.getCurrentItem().getType() == Material.REDSTONE) {
					e.setCancelled(true);
					Bukkit.setWhitelist(false);
					p.sendMessage(Main.pre+"§6Die Whitelist wurde §cDeaktiviert");
					p.closeInventory();
				}
		}
	}
}
