// Stand-in for the Bukkit API, not Bukkit itself.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
