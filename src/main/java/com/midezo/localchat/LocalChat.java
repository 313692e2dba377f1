/*
 * Plugin entry point: on enable it loads the config, registers the chat listener and handles
 * /localchat, whose only subcommand rebuilds the config from disk.
 */
package com.midezo.localchat;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class LocalChat extends JavaPlugin implements CommandExecutor {

    /**
     * This field is volatile because chat events run off the main thread and must see the object
     * that a reload swaps in.
     */
    private volatile LocalChatConfig config;

    @Override
    public void onEnable() {
        config = LocalChatConfig.load(this);
        getServer().getPluginManager().registerEvents(new ChatListener(this), this);
        getCommand("localchat").setExecutor(this);
        getLogger().info("Local Chat geladen!");
    }

    public LocalChatConfig getLocalChatConfig() {
        return config;
    }

    /** Reloads config.yml from disk. */
    public void reload() {
        // Swapping in a whole new object, rather than editing fields, means each reader sees one
        // consistent set of values.
        config = LocalChatConfig.load(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            reload();
            sender.sendMessage(Component.text("LocalChat configuration reloaded.", NamedTextColor.GREEN));
            return true;
        }
        sender.sendMessage(Component.text("Usage: /localchat reload", NamedTextColor.RED));
        // Returning true even for bad arguments stops Bukkit from also printing the command's
        // plugin.yml usage text.
        return true;
    }
}
