/*
 * Builds and opens a 9-slot menu for players with essentials.menu. A named command block goes in
 * slot 5 and a named ender chest in slot 3, each only when the player holds essentials.menu.server
 * or essentials.menu.extra. The inventory is stored in the menu field of the Main instance given
 * to the constructor.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Menu implements CommandExecutor{
	
	/**
	 * Main instance whose menu field receives each newly built inventory.
	 */
	private Main plugin;
	
	public CMD_Menu(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("menu")){
			if(p.hasPermission("essentials.menu")){
			if(args.length == 0){
				// A new 9-slot inventory is created and stored in plugin.menu on every call, so the
				// field holds the most recent menu opened by any player.
				plugin.menu = p.getServer().createInventory(null, 9, "§6Wähle dein §cMenu");
				
				ItemStack server = new ItemStack(Material.COMMAND);
				ItemMeta serverMeta = server.getItemMeta();
				serverMeta.setDisplayName("§6Server");
				server.setItemMeta(serverMeta);
				
				ItemStack extra = new ItemStack(Material.ENDER_CHEST);
				ItemMeta extraMeta = extra.getItemMeta();
				extraMeta.setDisplayName("§5Extras");
				extra.setItemMeta(extraMeta);
				
				// Slots count from 0, so 3 and 5 sit either side of the middle slot 4; without the
				// permission that slot stays empty.
				if(p.hasPermission("essentials.menu.server")){
				plugin.menu.setItem(5, server);
				}
				if(p.hasPermission("essentials.menu.extra")){
				plugin.menu.setItem(3, extra);
				}
				
				p.openInventory(plugin.menu);
			}
		}else{
			p.sendMessage(Main.np);
		}
		}
		return true;
	}
	
}
