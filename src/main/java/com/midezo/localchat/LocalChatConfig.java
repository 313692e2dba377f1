package com.midezo.localchat;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds the values loaded from config.yml.
 */
public class LocalChatConfig {

    /** Radius around the sender in which lines are delivered (blocks). */
    public double localRadius;
    /** Prefix that marks a message as global, e.g. "!". */
    public String globalPrefix;
    public String noOneNearbyMessage;
    public String localFormat;
    public String globalFormat;

    private LocalChatConfig() {
    }

    /**
     * Writes the bundled config.yml only if none exists, then rereads the file so edits made since
     * the last load apply.
     */
    public static LocalChatConfig load(LocalChat plugin) {
        plugin.saveDefaultConfig();
        plugin.reloadConfig();

        FileConfiguration cfg = plugin.getConfig();
        LocalChatConfig c = new LocalChatConfig();
        // Each default applies only when its key is absent from the file.
        c.localRadius        = cfg.getDouble("local-radius", 50.0);
        c.globalPrefix       = cfg.getString("global-prefix", "!");
        c.noOneNearbyMessage = cfg.getString("no-one-nearby-message", "&7[Nobody nearby heard you]");
        c.localFormat        = cfg.getString("local-format", "&a[Local] &f%n&7: &f%m");
        c.globalFormat       = cfg.getString("global-format", "&6[Global] &f%n&7: &f%m");
        return c;
    }
}
