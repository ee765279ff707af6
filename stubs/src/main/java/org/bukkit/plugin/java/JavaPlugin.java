// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.plugin.java;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private Logger logger;
	private boolean enabled;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public JavaPlugin() {
	}

	/** Stand-in loader hook: gives the plug-in its name, its logger (printing to out) and its plugin.yml commands. */
	public final void standinInit(String name, final PrintStream out, Collection<String> commandNames) {
		this.name = name;
		this.logger = Logger.getAnonymousLogger();
		this.logger.setUseParentHandlers(false);
		final SimpleFormatter formatter = new SimpleFormatter();
		final String prefix = "[" + name + "] ";
		this.logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println(prefix + formatter.formatMessage(record));
				if (record.getThrown() != null) record.getThrown().printStackTrace();
			}

			@Override
			public void flush() {
				out.flush();
			}

			@Override
			public void close() {
			}
		});
		for (String c : commandNames) commands.put(c.toLowerCase(Locale.ENGLISH), new PluginCommand(this));
	}

	/** Stand-in loader hook: marks the plug-in enabled or disabled and calls onEnable / onDisable. */
	public final void standinSetEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable();
		else onDisable();
	}

	@Override
	public final String getName() { return name; }

	public final Logger getLogger() { return logger; }

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ENGLISH));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
