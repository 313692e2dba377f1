// Stand-in for Paper's JavaPlugin, made from plugin.yml as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Server server;
    private Map<String, Object> commands;
    private File configFile;
    private FileConfiguration config;

    public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.commands = (Map<String, Object>) yml.get("commands");
        plugin.commands.replaceAll((name, declared) -> new Command());
        plugin.configFile = new File(pluginsFolder, yml.get("name") + "/config.yml");
        return plugin;
    }

    public abstract void onEnable();

    public Server getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Command getCommand(String name) { return (Command) commands.get(name); }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() { return config; }
}
