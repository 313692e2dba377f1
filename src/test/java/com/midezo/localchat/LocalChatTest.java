/*
 * Drives the plug-in through the stub Server and checks, in delivery order, what each player
 * receives for chat lines and command lines.
 */
package com.midezo.localchat;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class LocalChatTest {

    private static final Path CONFIG = Path.of("target/plugins/LocalChat/config.yml");
    /**
     * Sam at (30,64,40) is 50 blocks from Alex (square root of 2500) and hears him; Kim, 51 away,
     * and Lee, in another world, do not.
     */
    private static final String LOCAL = "Alex: &a[Local] &fAlex&7: &fhi\nSam: &a[Local] &fAlex&7: &fhi\n";
    private Server server;

    @Before
    public void start() throws Exception {
        // Deleted first, so edits made by earlier tests never reach the next server.
        Files.deleteIfExists(CONFIG);
        server = new Server();
    }

    @Test
    public void enableWritesTheBundledConfig() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
    }

    @Test
    public void localLine() throws Exception {
        assertEquals(LOCAL, server.run("Alex hi"));
    }

    @Test
    public void nobodyNearby() throws Exception {
        assertEquals("Kim: &a[Local] &fKim&7: &fhi\nKim: &7[Nobody nearby heard you]\n", server.run("Kim hi"));
    }

    @Test
    public void globalLine() throws Exception {
        String line = "&6[Global] &fKim&7: &fhi all\n";
        // The "!" and the surrounding spaces are trimmed off, and Lee hears the line from another
        // world.
        assertEquals("Alex: " + line + "Sam: " + line + "Kim: " + line + "Lee: " + line, server.run("Kim !  hi all "));
    }

    @Test
    public void reload() throws Exception {
        Files.writeString(CONFIG, "local-radius: 51");
        assertEquals("Alex: &aLocalChat configuration reloaded.\n", server.run("Alex /localchat Reload"));
        // After the reload sets radius 51, Kim, who is 51 blocks away, hears Alex too.
        assertEquals(LOCAL + "Kim: &a[Local] &fAlex&7: &fhi\n", server.run("Alex hi"));
    }

    @Test
    public void usage() throws Exception {
        Files.writeString(CONFIG, "local-radius: 51");
        assertEquals("Alex: &cUsage: /localchat reload\n", server.run("Alex /localchat foo"));
        // Without a reload, the edited radius has no effect.
        assertEquals(LOCAL, server.run("Alex hi"));
    }
}
