// Stand-in for the Paper API's FileConfiguration: the values read from config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<?, ?> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = values == null ? Map.of() : values;
    }

    public double getDouble(String path, double def) {
        return values.get(path) instanceof Number number ? number.doubleValue() : def;
    }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }
}
