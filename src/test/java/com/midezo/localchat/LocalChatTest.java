package com.midezo.localchat;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

// The server's part: Alex and Sam stand 50 blocks apart, Kim 51 from Alex, Lee in another world.
public class LocalChatTest {

    private static final Path CONFIG = Path.of("target/plugins/LocalChat/config.yml");
    private static final String LOCAL = "Alex: &a[Local] &fAlex&7: &fhi\nSam: &a[Local] &fAlex&7: &fhi\n";
    private Server server;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        server = new Server(Path.of("target/plugins"));
        World world = new World();
        Bukkit.getOnlinePlayers().addAll(List.of(new Player("Alex", new Location(world, 0, 64, 0)),
                new Player("Sam", new Location(world, 30, 64, 40)), new Player("Kim", new Location(world, 0, 64, -51)),
                new Player("Lee", new Location(new World(), 0, 64, 0))));
    }

    private String run(String line) throws Exception {
        String out = "";
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (line.startsWith(player.getName() + " ")) {
                server.chat(player, line.substring(player.getName().length() + 1));
            }
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            while (!player.received().isEmpty()) {
                out += player.getName() + ": "
                        + LegacyComponentSerializer.legacyAmpersand().serialize(player.received().remove(0)) + "\n";
            }
        }
        return out;
    }

    @Test
    public void enableWritesTheBundledConfig() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
    }

    @Test
    public void localLine() throws Exception {
        assertEquals(LOCAL, run("Alex hi"));
    }

    @Test
    public void nobodyNearby() throws Exception {
        assertEquals("Kim: &a[Local] &fKim&7: &fhi\nKim: &7[Nobody nearby heard you]\n", run("Kim hi"));
    }

    @Test
    public void globalLine() throws Exception {
        String line = "&6[Global] &fKim&7: &fhi all\n";
        assertEquals("Alex: " + line + "Sam: " + line + "Kim: " + line + "Lee: " + line, run("Kim !  hi all "));
    }

    @Test
    public void reload() throws Exception {
        Files.writeString(CONFIG, "local-radius: 51");
        assertEquals("Alex: &aLocalChat configuration reloaded.\n", run("Alex /localchat Reload"));
        assertEquals(LOCAL + "Kim: &a[Local] &fAlex&7: &fhi\n", run("Alex hi"));
    }

    @Test
    public void usage() throws Exception {
        Files.writeString(CONFIG, "local-radius: 51");
        assertEquals("Alex: &cUsage: /localchat reload\n", run("Alex /localchat foo"));
        assertEquals(LOCAL, run("Alex hi"));
    }
}
