/*
 * Opens the sender's own ender chest on ec: non-players get Main.noPlayer, players lacking
 * essentials.enderchest get Main.np, and any argument gets the usage line.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_EnderChest implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("ec")){
			if(p.hasPermission("essentials.enderchest")){
				if(args.length == 0){
					p.openInventory(p.getEnderChest());
				}else{
					p.sendMessage(Main.pre + "§7/§6ec");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		// Every path returns true, so the server never adds its own usage reply.
		return true;
	}

}
