package com.midezo.localchat;

import static org.junit.Assert.assertEquals;

import com.midezo.localchat.example.LocalChatExample;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalChatTest {

    private static final String LOCAL = "Alex: &a[Local] &fAlex&7: &fhi\nSam: &a[Local] &fAlex&7: &fhi\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private Server server;
    private Path config;

    @Before
    public void start() throws Exception {
        server = LocalChatExample.start(plugins.getRoot());
        config = plugins.getRoot().toPath().resolve("LocalChat/config.yml");
    }

    @Test
    public void enableWritesTheBundledConfigOnlyWhenAbsent() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        Files.writeString(config, "{}");
        LocalChatExample.start(plugins.getRoot());
        assertEquals("{}", Files.readString(config));
    }

    @Test
    public void localLineReachesPlayersInRangeInTheSendersWorld() throws Exception {
        assertEquals(LOCAL, LocalChatExample.run(server, "Alex hi"));
    }

    @Test
    public void senderWithNobodyInRangeIsTold() throws Exception {
        assertEquals("Kim: &a[Local] &fKim&7: &fhi\nKim: &7[Nobody nearby heard you]\n",
                LocalChatExample.run(server, "Kim hi"));
    }

    @Test
    public void globalLineReachesEveryone() throws Exception {
        String line = "&6[Global] &fKim&7: &fhi all\n";
        assertEquals("Alex: " + line + "Sam: " + line + "Kim: " + line + "Lee: " + line,
                LocalChatExample.run(server, "Kim !  hi all "));
    }

    @Test
    public void reloadRereadsTheConfigAndMissingKeysTakeTheDefaults() throws Exception {
        Files.writeString(config, "local-radius: 51\nglobal-prefix: '#'");
        assertEquals("Alex: &aLocalChat configuration reloaded.\n", LocalChatExample.run(server, "Alex /localchat Reload"));
        assertEquals(LOCAL + "Kim: &a[Local] &fAlex&7: &fhi\n", LocalChatExample.run(server, "Alex hi"));
        assertEquals("Lee: &a[Local] &fLee&7: &f!hi\nLee: &7[Nobody nearby heard you]\n",
                LocalChatExample.run(server, "Lee !hi"));
    }

    @Test
    public void otherArgumentsGetTheUsageAndReloadNothing() throws Exception {
        Files.writeString(config, "local-radius: 51");
        assertEquals("Alex: &cUsage: /localchat reload\n", LocalChatExample.run(server, "Alex /localchat"));
        assertEquals("Alex: &cUsage: /localchat reload\n", LocalChatExample.run(server, "Alex /localchat foo"));
        assertEquals(LOCAL, LocalChatExample.run(server, "Alex hi"));
    }
}
