package net.brabelio.me;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.brabelio.me.commands.ForceStart;
import net.brabelio.me.commands.TicketBuy;
import net.brabelio.me.managers.EventStart;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in in a temporary folder and drives it with console lines. */
abstract class ConsoleTest {
	@TempDir
	Path folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		TicketBuy.ticketBuyers.clear();
		EventStart.inGame.clear();
		EventStart.gameStarted = false;
		ForceStart.forceStarted = false;
		server = new Server(folder.toFile(), new PrintStream(output, true));
		server.enable(getClass().getClassLoader());
	}

	/** Runs the lines and returns what the server printed. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.line(line);
		}
		return output.toString();
	}

	/** Changes a line of the plug-in's config.yml. */
	void setting(String from, String to) throws IOException {
		Path config = folder.resolve("plugins/MineWorld/config.yml");
		Files.writeString(config, Files.readString(config).replace(from, to));
	}
}
