package com.midezo.localchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midezo.localchat.example.LocalChatExample;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Alex and Sam stand 50 blocks apart, Kim farther off, Lee in another world.
public class LocalChatTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private Server server;
    private Path config;

    @Before
    public void start() throws Exception {
        server = LocalChatExample.start(plugins.getRoot());
        config = plugins.getRoot().toPath().resolve("LocalChat/config.yml");
    }

    private String run(String line) throws Exception {
        return LocalChatExample.run(server, line);
    }

    @Test
    public void enableWritesTheBundledConfigOnlyWhenAbsent() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        Files.writeString(config, "local-radius: 5");
        LocalChatExample.start(plugins.getRoot());
        assertEquals("local-radius: 5", Files.readString(config));
    }

    @Test
    public void localLineReachesPlayersInRangeInTheSameWorld() throws Exception {
        assertEquals("Alex: &a[Local] &fAlex&7: &fhi\nSam: &a[Local] &fAlex&7: &fhi\n", run("Alex hi"));
    }

    @Test
    public void senderWithNobodyInRangeIsTold() throws Exception {
        assertEquals("Kim: &a[Local] &fKim&7: &fhi\nKim: &7[Nobody nearby heard you]\n", run("Kim hi"));
    }

    @Test
    public void globalLineReachesEveryone() throws Exception {
        String line = "&6[Global] &fLee&7: &fhi all\n";
        assertEquals("Alex: " + line + "Sam: " + line + "Kim: " + line + "Lee: " + line, run("Lee !  hi all "));
    }

    @Test
    public void reloadRereadsTheConfigWithDefaultsForMissingKeys() throws Exception {
        Files.writeString(config, "local-radius: 60\nglobal-prefix: '#'");
        assertEquals("Alex: &aLocalChat configuration reloaded.\n", run("Alex /localchat Reload"));
        assertTrue(run("Alex hi").contains("Kim: &a[Local] &fAlex&7: &fhi\n"));
        assertTrue(run("Alex #hi").contains("Lee: &6[Global] &fAlex&7: &fhi\n"));
    }

    @Test
    public void otherArgumentsGetTheUsageAndReloadNothing() throws Exception {
        Files.writeString(config, "local-radius: 60");
        assertEquals("Alex: &cUsage: /localchat reload\n", run("Alex /localchat"));
        assertEquals("Alex: &cUsage: /localchat reload\n", run("Alex /localchat foo"));
        assertEquals("Alex: &a[Local] &fAlex&7: &fhi\nSam: &a[Local] &fAlex&7: &fhi\n", run("Alex hi"));
    }
}
