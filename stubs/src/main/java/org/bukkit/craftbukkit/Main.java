// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;

public final class Main {
	private Main() {
	}

	/**
	 * Unlike CraftBukkit's launcher, this loads one plugin jar and runs each standard-input line
	 * as a console line.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar minecraft-standin.jar PLUGIN.jar < console-lines");
			System.exit(2);
		}
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Main.class.getClassLoader());
		CraftServer server = new CraftServer(System.out);
		server.enable(loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) server.run(line);
		server.disable();
		System.out.flush();
		System.exit(0);
	}
}
