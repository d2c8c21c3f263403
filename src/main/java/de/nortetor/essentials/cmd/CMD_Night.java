/*
 * Sets the sender's current world to Main.night time for players with essentials.night, which
 * affects everyone in that world. Console senders are refused.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Night implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("night")){
			if(p.hasPermission("essentials.night")){
				// Extra arguments skip the change without any reply.
				if(args.length == 0){
				p.getWorld().setTime(Main.night);
				p.sendMessage(Main.pre + "§6Du hast §cNacht §6Gemacht");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
