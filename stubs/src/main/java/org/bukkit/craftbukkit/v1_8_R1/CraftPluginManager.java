// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CraftPluginManager implements PluginManager {
	private final PrintStream out;
	private final List<Handler> handlers = new ArrayList<>();

	public CraftPluginManager(PrintStream out) {
		this.out = out;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here, whereas Bukkit also registers non-public handlers
		// declared in the listener class.
		Method[] methods = listener.getClass().getMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName).thenComparing(m -> m.getParameterTypes().length > 0 ? m.getParameterTypes()[0].getName() : ""));
		for (Method m : methods) {
			EventHandler eh = m.getAnnotation(EventHandler.class);
			if (eh == null || m.isBridge() || m.isSynthetic()) continue;
			m.setAccessible(true);
			handlers.add(new Handler(listener, m, eh, plugin));
		}
	}

	public void unregisterEvents(Listener listener) {
		handlers.removeIf(h -> h.listener == listener);
	}

	public void callEvent(Event event) {
		List<Handler> matching = new ArrayList<>();
		for (Handler h : handlers) {
			if (h.method.getParameterTypes()[0].isInstance(event)) matching.add(h);
		}
		// Unlike Bukkit, ignoreCancelled is not checked, so every matching handler runs even after
		// an earlier one cancels the event.
		matching.sort(Comparator.comparing(h -> h.annotation.priority()));
		for (Handler h : matching) {
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException | IllegalAccessException ex) {
				Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
				out.println("! Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName() + ": " + cause);
				cause.printStackTrace();
			}
		}
	}

	private static final class Handler {
		final Listener listener;
		final Method method;
		final EventHandler annotation;
		final Plugin plugin;

		Handler(Listener listener, Method method, EventHandler annotation, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
			this.plugin = plugin;
		}
	}
}
