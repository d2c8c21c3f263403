/*
 * Toggles whether the sender is hidden from other online players, keeping vanished names in a set
 * that belongs to this executor. Players with essentials.vanish.see keep seeing a vanished player.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Vanish implements CommandExecutor{

	// The names of the players who have vanished.
	private final Set<String> vanished = new HashSet<>();
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("v")){
			if(p.hasPermission("essentials.vanish")){
				if(args.length == 0){
					// Set.remove returns true only if the name was present, so one call both tests
					// and clears the vanished state.
					if(vanished.remove(p.getName())){
						p.sendMessage(Main.pre + "§6Du bist jetzt Sichtbar für andere Spieler");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.showPlayer(p);
						}
					}else{
						vanished.add(p.getName());
						p.sendMessage(Main.pre + "§6Du bist jetzt Unsichtbar für andere Spieler");
						for(Player all : Bukkit.getOnlinePlayers()){
							// Only players online now are handled; the set is held in memory by
							// this executor instance.
							if(!(all.hasPermission("essentials.vanish.see"))){
								all.hidePlayer(p);
							}else{
								all.showPlayer(p);
							}
						}
					}
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
