// Stand-in for a Paper location.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

    /**
     * Ignores worlds, unlike Bukkit, which throws for locations in different worlds.
     */
    public double distanceSquared(Location o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }
}
