/*
 * Replaces the server's chat delivery by cancelling each chat event and resending its text itself.
 * Text that starts with the configured global prefix goes to every online player. Any other text
 * goes to the sender and to other players in the same world within the configured radius. Each
 * line is built from a config pattern with & color codes.
 */
package com.midezo.localchat;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class ChatListener implements Listener {

    private final LocalChat plugin;

    public ChatListener(LocalChat plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncChatEvent event) {
        // Cancelling at the lowest priority stops the normal broadcast, so players receive chat
        // only through the sendMessage calls below.
        event.setCancelled(true);
        // The config is read once, so the whole message uses one config object even if a reload
        // swaps it meanwhile.
        LocalChatConfig config = plugin.getLocalChatConfig();

        Player sender = event.getPlayer();
        // Plain-text serialization drops any formatting attached to the message, so only the
        // config patterns decide how it looks.
        String content = PlainTextComponentSerializer.plainText().serialize(event.message());
        String name = sender.getName();

        if (content.startsWith(config.globalPrefix)) {
            // With prefix "!", the input "!  hi " becomes "hi".
            String globalContent = content.substring(config.globalPrefix.length()).trim();
            Component globalMsg = format(config.globalFormat, name, globalContent);
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.sendMessage(globalMsg);
            }
        } else {
            Component localMsg = format(config.localFormat, name, content);
            boolean anyoneHeard = false;

            sender.sendMessage(localMsg);
            // Comparing squared distances avoids a square root; a radius of 50 is compared against
            // 2500.
            double radiusSquared = config.localRadius * config.localRadius;

            for (Player player : Bukkit.getOnlinePlayers()) {
                if (player.equals(sender)) continue;
                // The world check must come first because Location.distanceSquared throws when the
                // two locations are in different worlds.
                if (!player.getWorld().equals(sender.getWorld())) continue;
                if (player.getLocation().distanceSquared(sender.getLocation()) <= radiusSquared) {
                    player.sendMessage(localMsg);
                    anyoneHeard = true;
                }
            }

            // The sender always gets their own line, so this flag tracks only other listeners.
            if (!anyoneHeard) {
                sender.sendMessage(legacy(config.noOneNearbyMessage));
            }
        }
    }

    private Component format(String pattern, String name, String message) {
        // %n is replaced before %m, so a "%n" typed inside the message stays literal.
        String replaced = pattern.replace("%n", name).replace("%m", message);
        return legacy(replaced);
    }

    private Component legacy(String text) {
        return LegacyComponentSerializer.legacyAmpersand().deserialize(text);
    }
}
