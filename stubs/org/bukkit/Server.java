// Stand-in for the Paper server and its plug-in manager; run, it reads lines "<player> <text or /command>".
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    final List<Player> players = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        World world = new World();
        players.addAll(List.of(new Player("Alex", new Location(world, 0, 64, 0), received),
                new Player("Sam", new Location(world, 30, 64, 40), received),
                new Player("Kim", new Location(world, 0, 64, -51), received),
                new Player("Lee", new Location(new World(), 0, 64, 0), received)));
        plugin = JavaPlugin.load(this, Path.of("target/plugins"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(server.run(in.nextLine()));
        }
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

    public String run(String line) throws ReflectiveOperationException {
        for (Player player : players) {
            String text = line.startsWith(player.getName() + " ") ? line.substring(player.getName().length() + 1) : "";
            if (text.startsWith("/")) {
                String[] words = text.substring(1).split(" ");
                plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (!text.isEmpty()) {
                AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
                callEvent(event);
                if (!event.isCancelled()) {
                    // Uncancelled chat goes to every player unrendered; Paper instead sends each
                    // viewer the renderer's output.
                    players.forEach(online -> online.sendMessage(event.message()));
                }
            }
        }
        String out = String.join("", received);
        received.clear();
        return out;
    }
}
