// Bukkit API stand-in
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

	public void callEvent(AsyncPlayerChatEvent event) throws ReflectiveOperationException {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				// Every public handler gets this event; Bukkit also filters handlers by parameter
				// type.
				for (var method : listener.getClass().getMethods()) {
					var handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && !(handler.ignoreCancelled() && event.isCancelled())) {
						method.invoke(listener, event);
					}
				}
			}
		}
	}
}
