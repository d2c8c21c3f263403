/*
 * Sets health and food to 20 and puts out fire for the sender, or for one named online player if
 * the sender also has essentials.heal.other. In that case both the target and the sender get a
 * message.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Heal implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("heal")){
			if(p.hasPermission("essentials.heal")){
				if(args.length == 0){
					// Setting fire ticks to 0 ends burning; saturation and potion effects are left
					// unchanged.
					p.setHealth(20);
					p.setFoodLevel(20);
					p.setFireTicks(0);
					p.sendMessage(Main.pre + "§6Du hast dich Geheilt");
				}else if(args.length == 1){
					// A name that matches no online player gives null, and the command ends
					// without a reply.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null){
						if(p.hasPermission("essentials.heal.other")){
							t.setHealth(20);
							t.setFoodLevel(20);
							t.setFireTicks(0);
							t.sendMessage(Main.pre + "§6Du wurdest Geheilt");
							p.sendMessage(Main.pre + "§6Der Spieler §c" + t.getName() + " §6wurde Geheilt");
						}else{
							p.sendMessage(Main.np);
						}
				}
				}else{
					p.sendMessage(Main.pre + "§7/§6heal §8oder §7/§6heal §8<§7Spieler§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
