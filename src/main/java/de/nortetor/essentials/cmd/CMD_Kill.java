/*
 * Kills the sender, or one named online player if the sender has essentials.kill.other, by setting
 * health to 0. The sender gets a confirmation; the target gets no message.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Kill implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("kill")){
			if(p.hasPermission("essentials.kill")){
				if(args.length == 0){
					p.setHealth(0);
					p.sendMessage(Main.pre + "§6Du hast dich Getötet");
				}else if(args.length == 1){
					// An unknown name returns null, and the command ends without a reply.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null){
						if(p.hasPermission("essentials.kill.other")){
							t.setHealth(0);
							p.sendMessage(Main.pre + "§6Du hast §c" + t.getName() + " §6Getötet");
						}else{
							p.sendMessage(Main.np);
						}
					}
				}else{
					// Two or more arguments reach this usage message.
					p.sendMessage(Main.pre + "§7/§6kill §8oder §7/§6kill §8<§7Spieler§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
			
		}
		
		return true;
	}

}
