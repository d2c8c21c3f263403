/*
 * Drives the plugin end to end and asserts only on Server's printed log, where replies read 'to
 * NAME: message' and state changes read 'NAME: what old -> new'. Each run call builds a new
 * Server, whose constructor also points the static Bukkit accessor at it, so no players, menus or
 * whitelist state carry over between runs.
 */
package de.nortetor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.nortetor.essentials.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

/** Each test loads the plugin from plugin.yml into the stand-in server and feeds it console lines. */
public class EssentialsTest {

	/**
	 * Returns all output from plugin load through the last line; UTF-8 on both ends keeps the §
	 * colour codes and umlauts intact.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, "UTF-8"));
		// load reads plugin.yml and runs onEnable, so the enable message is logged before any line
		// is handled.
		server.load();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Each part is checked on its own by containment, so their order in the log is not asserted; a
	 * failure prints the whole log.
	 */
	private static void assertHas(String out, String... parts) {
		for (String part : parts) {
			assertTrue(part + " missing in:\n" + out, out.contains(part));
		}
	}

	/**
	 * Clicks main-menu slot 5, the COMMAND 'Server' item, then the given slot of the server menu;
	 * Bob joins so Kickall has someone besides Alice.
	 */
	private static String serverMenu(String click) throws Exception {
		return run("join Alice *", "join Bob", "Alice /menu", "Alice click 5", "Alice click " + click);
	}

	@Test
	public void startPrintsTheBannerAndFindsEveryCommand() throws Exception {
		assertHas(run(), "to console: " + Main.pre + "§2Das Plugin wurde Aktiviert\n");
	}

	/**
	 * The second /fly turns flight off and also sets flying to false, which is logged as false ->
	 * false because Bob never took off.
	 */
	@Test
	public void flyTogglesTheAbility() throws Exception {
		assertHas(run("join Bob essentials.fly", "Bob /fly", "Bob /fly"),
				"Bob: allow flight false -> true", "wurde für §cBob §6Aktiviert",
				"Bob: allow flight true -> false", "Bob: flying false -> false", "wurde für §cBob §6Deaktiviert");
	}

	/**
	 * /kill first drops Alice to 0 health, so /heal visibly restores 20; food and fire ticks are
	 * set even though they already hold 20 and 0.
	 */
	@Test
	public void healRestoresHealthFoodAndFire() throws Exception {
		assertHas(run("join Alice *", "Alice /kill", "Alice /heal"),
				"Alice: health 0.0 -> 20.0", "Alice: food 20 -> 20", "Alice: fire ticks 0 -> 0", "§6Du hast dich Geheilt");
	}

	@Test
	public void ecOpensTheOwnEnderChest() throws Exception {
		assertHas(run("join Alice essentials.enderchest", "Alice /ec"), "Alice opened 'Alice ender chest'");
	}

	@Test
	public void invseeOpensTheOtherInventory() throws Exception {
		assertHas(run("join Alice essentials.invsee", "join Bob", "Alice /invsee bob"), "Alice opened 'Bob inventory'");
	}

	/**
	 * gm 3 sets SPECTATOR for the sender and gm 2 Bob sets ADVENTURE for Bob, which also needs
	 * essentials.gamemode.other.
	 */
	@Test
	public void gmSetsTheModeOfSenderOrTarget() throws Exception {
		assertHas(run("join Alice essentials.gamemode essentials.gamemode.other", "join Bob", "Alice /gm 3", "Alice /gm 2 Bob"),
				"Alice: game mode SURVIVAL -> SPECTATOR", "Bob: game mode SURVIVAL -> ADVENTURE", "§cBob §6wurde auf §cAbenteuer");
	}

	@Test
	public void dayAndNightSetTheWorldTime() throws Exception {
		assertHas(run("join Alice *", "Alice /night", "Alice /day"),
				"world time 0 -> " + Main.night, "§cNacht §6Gemacht", "world time " + Main.night + " -> 0", "§cTag §6Gemacht");
	}

	/**
	 * Pins Main.night to 13000 and checks that /ptime night fixes the player's time to that same
	 * value.
	 */
	@Test
	public void nightIsTheTimeNightBegins() throws Exception {
		assertHas(run("join Alice *", "Alice /night", "Alice /ptime night"),
				"world time 0 -> 13000\n", "Alice: player time 0 -> 13000 (fixed)");
	}

	@Test
	public void vanishHidesFromThoseWithoutSeePermission() throws Exception {
		// Carl holds essentials.vanish.see, so Alice's vanish must hide her from Bob but never
		// from Carl.
		String out = run("join Alice essentials.vanish", "join Bob", "join Carl essentials.vanish.see", "Alice /v", "Alice /v");
		assertHas(out, "Unsichtbar", "Bob no longer sees Alice", "§6Du bist jetzt Sichtbar", "Bob sees Alice again");
		assertFalse(out.contains("Carl no longer sees"));
	}

	@Test
	public void vanishTogglesEachPlayerAlone() throws Exception {
		// Alice's second /v reveals only Alice; Bob is still vanished, so Alice must not see Bob
		// again.
		String out = run("join Alice essentials.vanish", "join Bob essentials.vanish", "Alice /v", "Bob /v", "Alice /v");
		assertHas(out, "to Bob: " + Main.pre + "§6Du bist jetzt Unsichtbar", "Alice no longer sees Bob",
				"to Alice: " + Main.pre + "§6Du bist jetzt Sichtbar", "Bob sees Alice again");
		assertFalse(out.contains("Alice sees Bob again"));
	}

	@Test
	public void hideChangesOnlyTheSendersView() throws Exception {
		String out = run("join Alice essentials.hide", "join Bob", "Alice /hide an", "Alice /hide aus");
		assertHas(out, "Alice no longer sees Bob", "keine Spieler mehr", "Alice sees Bob again", "nun alle Spieler");
		assertFalse(out.contains("Bob no longer sees"));
	}

	/**
	 * Main-menu slot 3 is the ENDER_CHEST Extras item, which only announces a coming feature and
	 * closes the menu.
	 */
	@Test
	public void menuOpensWithItsItemsAndExtrasIsToCome() throws Exception {
		assertHas(run("join Alice *", "Alice /menu", "Alice click 3"),
				"Alice opened '§6Wähle dein §cMenu', 3: ENDER_CHEST '§5Extras', 5: COMMAND '§6Server'\n",
				"to Alice: " + Main.pre + "§6Dieses Feature kommt bald", "Alice closed '§6Wähle dein §cMenu'");
	}

	@Test
	public void serverMenuStopsTheServer() throws Exception {
		assertHas(serverMenu("1"), "Alice opened '§6Server Menu', 1: REDSTONE_BLOCK '§4Server Stop', 3: EMERALD '§4Kickall',"
				+ " 5: REDSTONE '§4Server Reload', 7: WOOL '§fWhitelist'\n", "server shut down");
	}

	@Test
	public void serverMenuKicksEveryone() throws Exception {
		assertHas(serverMenu("3"), "Alice was kicked: §6Es wurden alle vom Server Gekickt", "Bob was kicked: §6Es wurden alle");
	}

	@Test
	public void serverMenuReloadIsToCome() throws Exception {
		assertHas(serverMenu("5"), "§6Dieses Feature kommt bald", "Alice closed '§6Server Menu'");
	}

	@Test
	public void whitelistMenuTurnsTheWhitelistOnAndOff() throws Exception {
		String[] open = {"Alice /menu", "Alice click 5", "Alice click 7"};
		// Slot 3 (EMERALD) turns the whitelist on; after the menu is reopened, slot 5 (REDSTONE)
		// turns it off, and each change is logged from the previous state.
		String out = run("join Alice *", open[0], open[1], open[2], "Alice click 3", open[0], open[1], open[2], "Alice click 5");
		assertHas(out, "Alice opened '§fWhitelist §cMenu', 3: EMERALD '§aAktivieren', 5: REDSTONE '§cDeaktivieren'",
				"whitelist off -> on", "Whitelist wurde §aAktiviert", "whitelist on -> off", "Whitelist wurde §cDeaktiviert");
	}

	@Test
	public void clicksInTheOwnInventoryLeaveTheMenusAlone() throws Exception {
		// Alice's own slots 0 and 1 hold the Kickall and Server Stop materials; if the menu has 9
		// slots, raw slots 9 and 10 reach them, and those clicks must trigger nothing, so the log
		// ends right at the whitelist menu opening.
		String out = run("join Alice *", "join Bob", "Alice item 0 EMERALD", "Alice item 1 REDSTONE_BLOCK", "Alice /menu",
				"Alice click 5", "Alice click 9", "Alice click 10", "Alice click 7", "Alice click 9");
		assertTrue(out, out.endsWith("Alice opened '§fWhitelist §cMenu', 3: EMERALD '§aAktivieren', 5: REDSTONE '§cDeaktivieren'\n"));
		assertFalse(out.contains("kicked") || out.contains("shut down") || out.contains("whitelist off"));
	}

	@Test
	public void ptimeFixesThePlayersTime() throws Exception {
		assertHas(run("join Alice essentials.ptime", "Alice /ptime night", "Alice /ptime day"),
				"Alice: player time 0 -> " + Main.night + " (fixed)", "für dich §cNacht", "-> 0 (fixed)", "für dich §cTag");
	}

	@Test
	public void killSetsHealthToZero() throws Exception {
		assertHas(run("join Alice *", "join Bob", "Alice /kill Bob"), "Bob: health 20.0 -> 0.0", "Du hast §cBob §6Getötet");
	}

	@Test
	public void tpMovesTheSenderToThePlayer() throws Exception {
		// Bob moves off the spawn first, so Alice's logged new position proves she landed on Bob
		// and not on the shared spawn.
		assertHas(run("join Alice essentials.tp", "join Bob", "Bob move 100 70 -20", "Alice /tp Bob"),
				"Alice: position [0.0, 64.0, 0.0] -> [100.0, 70.0, -20.0]", "Du wurdest zu §cBob §6Teleportiert");
	}

	@Test
	public void tphereMovesThePlayerToTheSender() throws Exception {
		// Alice moves to 1 2 3 first, so Bob's change from spawn to there shows that the target,
		// not the sender, was moved.
		assertHas(run("join Alice essentials.tphere", "join Bob", "Alice move 1 2 3", "Alice /tphere Bob"),
				"Bob: position [0.0, 64.0, 0.0] -> [1.0, 2.0, 3.0]", "§cBob §6wurde zu dir Teleportiert");
	}

	@Test
	public void withoutPermissionOrFromTheConsoleEveryCommandRefuses() throws Exception {
		// Each command runs on fresh servers: Eve without permissions must get only Main.np after
		// the joins, and the console only Main.noPlayer; endsWith on the last join line rules out
		// any other output.
		for (String command : new String[] {"fly", "heal", "ec", "invsee Bob", "gm 0", "day", "night", "v", "hide an",
				"menu", "ptime day", "kill", "tp Bob", "tphere Bob"}) {
			String out = run("join Eve", "join Bob", "Eve /" + command);
			assertTrue(command, out.endsWith("joined at the spawn [0.0, 64.0, 0.0]\nto Eve: " + Main.np + "\n"));
			out = run("join Bob", "console /" + command);
			assertTrue(out, out.endsWith("joined at the spawn [0.0, 64.0, 0.0]\nto console: " + Main.noPlayer + "\n"));
		}
		// Eve holds only the base permissions, so the forms naming Bob must still refuse.
		for (String command : new String[] {"fly Bob", "heal Bob", "kill Bob", "gm 0 Bob"}) {
			String out = run("join Eve essentials.fly essentials.heal essentials.kill essentials.gamemode", "join Bob", "Eve /" + command);
			assertTrue(command, out.endsWith("joined at the spawn [0.0, 64.0, 0.0]\nto Eve: " + Main.np + "\n"));
		}
	}

	@Test
	public void anUnknownNameChangesNothingAndSaysNothing() throws Exception {
		for (String command : new String[] {"fly", "heal", "gm 0", "invsee", "kill", "tp", "tphere"}) {
			// Equal output with and without the command means a name that no one has adds not even
			// a reply.
			assertEquals(command, run("join Alice *"), run("join Alice *", "Alice /" + command + " Nobody"));
		}
	}

	@Test
	public void aWrongArgumentCountGivesTheUsage() throws Exception {
		// Only the prefix, the '/' and the command word are checked; for example, 'ec x' expects
		// Main.pre + '§7/§6ec' at the start of the usage.
		for (String command : new String[] {"fly a b", "heal a b", "ec x", "invsee", "gm", "hide", "ptime", "kill a b", "tp",
				"tphere"}) {
			assertHas(run("join Alice *", "Alice /" + command), "to Alice: " + Main.pre + "§7/§6" + command.split(" ")[0]);
		}
	}

	@Test
	public void creativeNeedsItsOwnPermissions() throws Exception {
		String out = run("join Alice essentials.gamemode essentials.gamemode.other", "join Bob", "Alice /gm 1", "Alice /gm 1 Bob");
		// indexOf below lastIndexOf means Main.np appears at least twice, so both gm 1 forms were
		// refused without the creative permissions.
		assertTrue(out.indexOf(Main.np) < out.lastIndexOf(Main.np));
		assertFalse(out.contains("game mode"));
		assertHas(run("join Alice essentials.gamemode essentials.gamemode.creative essentials.gamemode.other"
				+ " essentials.gamemode.other.creative", "join Bob", "Alice /gm 1", "Alice /gm 1 Bob"),
				"Alice: game mode SURVIVAL -> CREATIVE", "Bob: game mode SURVIVAL -> CREATIVE");
	}
}
