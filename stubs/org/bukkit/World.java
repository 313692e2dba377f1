// Stand-in for a Paper world.
package org.bukkit;

public class World {
}
