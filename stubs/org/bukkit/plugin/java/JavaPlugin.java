// Stand-in for Paper's JavaPlugin, made from plugin.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server server;
    private Map<String, Object> commands;
    private Path configFile;
    private FileConfiguration config;

    public static JavaPlugin load(Server server, Path pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.commands = (Map<String, Object>) yml.get("commands");
        // Declared usage and permission are dropped for a bare Command.
        plugin.commands.replaceAll((name, declared) -> new Command());
        plugin.configFile = pluginsFolder.resolve(yml.get("name") + "/config.yml");
        return plugin;
    }

    public abstract void onEnable();

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Command getCommand(String name) { return (Command) commands.get(name); }

    public void saveDefaultConfig() {
        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * No defaults from the bundled config.yml, unlike Bukkit.
     */
    public void reloadConfig() {
        try {
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null until reloadConfig; Bukkit's getConfig loads the file on first call.
     */
    public FileConfiguration getConfig() { return config; }
}
