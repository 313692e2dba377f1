// Stand-in for a Paper player; what it receives goes to the server's list.
package org.bukkit.entity;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, List<String> received) implements CommandSender {

    public World getWorld() { return getLocation.world(); }

    public void sendMessage(Component message) {
        received.add(getName + ": " + LegacyComponentSerializer.legacyAmpersand().serialize(message) + "\n");
    }
}
