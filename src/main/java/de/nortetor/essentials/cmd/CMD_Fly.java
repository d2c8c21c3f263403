/*
 * Toggles flight for the sender, or for one named online player, taking getAllowFlight as the
 * current state. Switching off also calls setFlying(false), so the player is not left in flight
 * mode.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Fly implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("fly")){
			if(p.hasPermission("essentials.fly")){
		if(args.length == 0){
			if(p.getAllowFlight()){
				p.setAllowFlight(false);
				p.setFlying(false);
				p.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + p.getName() + " §6Deaktiviert");
			}else{
				p.setAllowFlight(true);
				p.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + p.getName() + " §6Aktiviert");
			}
		}else if(args.length == 1){
			// An unknown or offline name gives null and nothing is sent. The essentials.fly.other
			// check only runs once the lookup has found a player.
			Player t = Bukkit.getPlayer(args[0]);
			if(t != null){
				if(p.hasPermission("essentials.fly.other")){
				if(t.getAllowFlight()){
					t.setAllowFlight(false);
					t.setFlying(false);
					t.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + t.getName() + " §6Deaktiviert");
					p.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + t.getName() + " §6Deaktiviert");
				}else{
					t.setAllowFlight(true);
					t.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + t.getName() + " §6Aktiviert");
					p.sendMessage(Main.pre + "§6Flugmodus wurde für §c" + t.getName() + " §6Aktiviert");
				}
				}else{
					p.sendMessage(Main.np);
				}
		}
		}else{
			// Two or more arguments land here. The usage text is shown, and true is still returned
			// so Bukkit prints no usage of its own.
			p.sendMessage(Main.pre + "§7/§6fly §8oder §7/§6fly §8<§7Spieler§8>");
		}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
