/*
 * Sets the game mode of the sender or, with a second argument, of a named online player, mapping
 * the first argument 0, 1, 2 and 3 to survival, creative, adventure and spectator. Creative needs
 * an extra permission on top of the base one, checked separately for self and for others. Only the
 * sender is told of the change; the target player gets no message.
 */
package de.nortetor.essentials.cmd;

import de.nortetor.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gamemode implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		if(!(cs instanceof Player)){
			cs.sendMessage(Main.noPlayer);
			return true;
		}
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("gm")){
			if(p.hasPermission("essentials.gamemode")){
				// With one argument, a value other than 0 to 3, for example 4 or creative, matches
				// no branch and sends nothing.
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("0")){
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + p.getName() + " §6wurde auf §cÜberleben §6Gesetzt");
					}else if(args[0].equalsIgnoreCase("1")){
						if(p.hasPermission("essentials.gamemode.creative")){
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + p.getName() + " §6wurde auf §cKreativ §6Gesetzt");
						}else{
							p.sendMessage(Main.np);
						}
					}else if(args[0].equalsIgnoreCase("2")){
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + p.getName() + " §6wurde auf §cAbenteuer §6Gesetzt");
					}else if(args[0].equalsIgnoreCase("3")){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + p.getName() + " §6wurde auf §cZuschauer §6Gesetzt");
					}
				}else if(args.length == 2){
					// The name is the second argument and the mode the first, e.g. /gm 1 Alex. A
					// null lookup skips everything without a reply.
					Player t = Bukkit.getPlayer(args[1]);
					if(t != null){
						if(p.hasPermission("essentials.gamemode.other")){
							if(args[0].equalsIgnoreCase("0")){
								t.setGameMode(GameMode.SURVIVAL);
								p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + t.getName() + " §6wurde auf §cÜberleben §6Gesetzt");
							}else if(args[0].equalsIgnoreCase("1")){
								// Putting another player into creative needs
								// essentials.gamemode.other.creative; essentials.gamemode.creative
								// is not checked on this path.
								if(p.hasPermission("essentials.gamemode.other.creative")){
								t.setGameMode(GameMode.CREATIVE);
								p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + t.getName() + " §6wurde auf §cKreativ §6Gesetzt");
								}else{
									p.sendMessage(Main.np);
								}
							}else if(args[0].equalsIgnoreCase("2")){
								t.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + t.getName() + " §6wurde auf §cAbenteuer §6Gesetzt");
							}else if(args[0].equalsIgnoreCase("3")){
								t.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(Main.pre + "§6Der Spielmodus vom Spieler §c" + t.getName() + " §6wurde auf §cZuschauer §6Gesetzt");
							}
						}else{
							p.sendMessage(Main.np);
						}
					}
				}else{
					// Zero arguments, or three or more, show the usage line.
					p.sendMessage(Main.pre + "§7/§6gm §8<§70-3§8> §8oder §7/§6gm §8<§70-3§8> §8<§7Spieler§8>");
				}
			}else{
				p.sendMessage(Main.np);
			}
		}
		return true;
	}

}
