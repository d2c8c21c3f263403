/*
 * Moves a sender holding essentials.tp to the online player named by the single argument and
 * confirms with that player's name; non-players get Main.noPlayer, players without the permission
 * get Main.np, and other argument counts get the usage line.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TP implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("tp")){
			if(p.hasPermission("essentials.tp")){
				if(args.length == 1){
					Player t = Bukkit.getPlayer(args[0]);
					// An unknown or offline name gets no reply.
					if(t != null){
						p.teleport(t);
						// The reply uses t.getName(), so it shows the name as stored, not as
						// typed.
						p.sendMessage(Main.pre + "§6Du wurdest zu §c" + t.getName() + " §6Teleportiert");
					}
				}else{
					p.sendMessage(Main.pre + "§7/§6tp §8<§7Spieler§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
