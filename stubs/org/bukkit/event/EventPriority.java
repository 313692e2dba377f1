// Stand-in for Paper's EventPriority.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Only LOWEST here; Bukkit also has LOW through MONITOR.
     */
    LOWEST
}
