// Stand-in for the Paper server and its plug-in manager.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final List<Player> players = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(Path pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        plugin = JavaPlugin.load(this, pluginsFolder);
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void chat(Player player, String text) throws ReflectiveOperationException {
        if (text.startsWith("/")) {
            String[] words = text.substring(1).split(" ");
            plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
        callEvent(event);
        if (!event.isCancelled()) {
            players.forEach(online -> online.sendMessage(event.message()));
        }
    }
}
