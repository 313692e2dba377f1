package com.midezo.localchat.example;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

// Plays the server's part: runs each input line "<player> <text>", then prints what each player got.
public class LocalChatExample {

    public static Server start(File pluginsFolder) throws ReflectiveOperationException {
        Server server = new Server(pluginsFolder);
        List<Player> players = server.getOnlinePlayers();
        World world = new World();
        players.add(new Player("Alex", new Location(world, 0, 64, 0)));
        players.add(new Player("Sam", new Location(world, 30, 64, 40)));
        players.add(new Player("Kim", new Location(world, 0, 64, -51)));
        players.add(new Player("Lee", new Location(new World(), 0, 64, 0)));
        return server;
    }

    public static String run(Server server, String line) throws ReflectiveOperationException {
        String out = "";
        for (Player player : server.getOnlinePlayers()) {
            if (line.startsWith(player.getName() + " ")) {
                server.chat(player, line.substring(player.getName().length() + 1));
            }
        }
        for (Player player : server.getOnlinePlayers()) {
            while (!player.received.isEmpty()) {
                out += player.getName() + ": "
                        + LegacyComponentSerializer.legacyAmpersand().serialize(player.received.remove(0)) + "\n";
            }
        }
        return out;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = start(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.print(run(server, in.nextLine()));
        }
    }
}
