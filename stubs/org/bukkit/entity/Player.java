// Stand-in for a Paper player; it keeps what it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, List<Component> received) implements CommandSender {

    public Player(String name, Location location) {
        this(name, location, new ArrayList<>());
    }

    public World getWorld() { return getLocation.world(); }

    public void sendMessage(Component message) { received.add(message); }
}
