// Stand-in for the Paper server: enables the plug-in that plugin.yml names and runs its players' lines.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        plugin = JavaPlugin.load(this, pluginsFolder);
        plugin.onEnable();
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs a line the player typed: a command when it starts with "/", else a chat line. */
    public void chat(Player player, String text) throws ReflectiveOperationException {
        if (text.startsWith("/")) {
            String[] words = text.substring(1).split(" ");
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            return;
        }
        AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            players.forEach(online -> online.sendMessage(Component.text("<" + player.getName() + "> " + text)));
        }
    }
}
