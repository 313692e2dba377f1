// Stand-in for a Paper config.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public record FileConfiguration(Map<?, ?> values) {

    /**
     * Flat keys only, unlike Bukkit's dotted nested paths.
     */
    public double getDouble(String path, double def) { return values.get(path) instanceof Number number ? number.doubleValue() : def; }

    public String getString(String path, String def) { return Objects.toString(values.get(path), def); }
}
