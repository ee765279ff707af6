package de.valremex.teambattle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server in a clean server folder and enables TeamBattle through its plugin.yml, as the server
 * does. Console lines go to {@link #run}, which returns what the server printed for them.
 */
public abstract class ServerTest {
	
	/**
	 * Relative to the working directory; each test deletes it first so every settings file starts
	 * from its defaults.
	 */
	protected static final File FOLDER = new File("plugins/TeamBattle");
	
	private ByteArrayOutputStream output;
	protected CraftServer server;
	
	@Before
	public void startClean() throws IOException {
		if (FOLDER.exists()) {
			try (Stream<Path> paths = Files.walk(FOLDER.toPath())) {
				// Reverse order puts each file before the folder holding it, since File.delete
				// does not remove a folder that is not empty.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		start();
	}
	
	@After
	public void stop() {
		server.disable();
	}
	
	protected void start() throws UnsupportedEncodingException {
		output = new ByteArrayOutputStream();
		// Autoflush, so each printed line reaches the buffer before run reads it.
		server = new CraftServer(new PrintStream(output, true, "UTF-8"));
		server.enable(getClass().getClassLoader());
	}
	
	protected void restart() throws UnsupportedEncodingException {
		server.disable();
		start();
	}
	
	protected String run(String... lines) throws UnsupportedEncodingException {
		// Only bytes printed after this point are returned, so startup lines and earlier runs are
		// left out.
		int from = output.size();
		for (String line : lines) server.run(line);
		return new String(output.toByteArray(), from, output.size() - from, "UTF-8");
	}
	
	protected String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), "UTF-8");
	}
	
}
