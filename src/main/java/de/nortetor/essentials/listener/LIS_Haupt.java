/*
 * An event listener with no handler methods, so it handles no events.
 */
package de.nortetor.essentials.listener;

import org.bukkit.event.Listener;

public class LIS_Haupt implements Listener {

}
