/*
 * Gives one player a personal sky time of Main.day or Main.night for holders of essentials.ptime,
 * without changing the world's own time.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Ptime implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("ptime")){
			if(p.hasPermission("essentials.ptime")){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("day")){
						// The false argument makes the time absolute, so this player's time stays
						// fixed instead of moving along with the world.
						p.setPlayerTime(Main.day, false);
						p.sendMessage(Main.pre + "§6Du hast für dich §cTag §6Gemacht");
					}else if(args[0].equalsIgnoreCase("night")){
						p.setPlayerTime(Main.night, false);
						p.sendMessage(Main.pre + "§6Du hast für dich §cNacht §6Gemacht");
					}
				}else{
					// Any argument count other than one shows usage; an unknown single word such
					// as noon does nothing.
					p.sendMessage(Main.pre + "§7/§6ptime §8<§7Day | Night§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
