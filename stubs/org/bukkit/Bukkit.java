// Stand-in for Bukkit.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {

    static Server server;

    /**
     * Here a List; Bukkit declares Collection<? extends Player>.
     */
    public static List<Player> getOnlinePlayers() { return server.players; }
}
