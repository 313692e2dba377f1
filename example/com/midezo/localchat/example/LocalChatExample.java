package com.midezo.localchat.example;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

/** Plays the server's part for LocalChat on the stand-in server in stubs/. */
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

    /** Runs "<player> <text>" as that player's line, then tells what each player received. */
    public static String run(Server server, String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        String out = "";
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().equals(words[0])) {
                server.chat(player, words[1]);
            }
        }
        for (Player player : server.getOnlinePlayers()) {
            for (Component message : player.received) {
                out += player.getName() + ": " + LegacyComponentSerializer.legacyAmpersand().serialize(message) + "\n";
            }
            player.received.clear();
        }
        return out;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = start(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(run(server, in.nextLine()));
        }
    }
}
