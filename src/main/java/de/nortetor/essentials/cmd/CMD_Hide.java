/*
 * Lets a player with essentials.hide stop or start seeing others. /hide an hides every online
 * player from the sender, /hide aus shows them again, and only the sender's own view changes.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Hide implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("hide")){
			if(p.hasPermission("essentials.hide")){
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("an")){
						p.sendMessage(Main.pre + "§6Du siehst nun keine Spieler mehr");
						// Only players online at this moment are hidden; someone who joins later
						// is not covered by this loop.
						for(Player all : Bukkit.getOnlinePlayers()){
							p.hidePlayer(all);
						}
					}else if(args[0].equalsIgnoreCase("aus")){
						p.sendMessage(Main.pre + "§6Du siehst nun alle Spieler");
						for(Player all : Bukkit.getOnlinePlayers()){
							p.showPlayer(all);
						}
					}
				}else{
					p.sendMessage(Main.pre + "§7/§6hide §8<§7AN §8| §7AUS§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
