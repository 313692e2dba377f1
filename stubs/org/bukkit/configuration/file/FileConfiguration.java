// Stand-in for a Paper config: the values read from config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<?, ?> values) {

    public double getDouble(String path, double def) { return values.get(path) instanceof Number number ? number.doubleValue() : def; }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }
}
