/*
 * Handles /day for players holding essentials.day: with no arguments it sets the sender's current
 * world to Main.day time. Console senders get Main.noPlayer, and every path returns true so Bukkit
 * adds no usage text of its own.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Day implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("day")){
			if(p.hasPermission("essentials.day")){
				// Any arguments make the command do nothing, with no reply.
				if(args.length == 0){
					p.getWorld().setTime(Main.day);
					p.sendMessage(Main.pre + "§6Du hast §cTag §6Gemacht");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
