/*
 * Loads a YAML file from the plugin's data folder, copying the bundled default there first when
 * the file is missing. Each instance adds itself to a static list during construction, so
 * getConfig can return the first one with a matching file name, or null if none was built.
 */
package me.fensadex.antivpn;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Config {

    FileConfiguration configYAML;
    File configFile;
    String fileName;
    static LinkedList<Config> configs = new LinkedList<Config>();


    private void createConfig() {
        Plugin plugin = App.getPlugin(App.class);
        File configFile = new File(plugin.getDataFolder(), fileName);
        if(!configFile.exists()){
            configFile.getParentFile().getParentFile().mkdirs();
            plugin.saveResource(fileName, false);
        }

        FileConfiguration configYAML = new YamlConfiguration();
        // On a read or parse failure the error is only printed and the empty configuration is
        // still stored, so getString then returns null for every key.
        try {
            configYAML.load(configFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }

        this.configFile = configFile;
        this.configYAML = configYAML;
    }

    public Config(String fileName) {
        this.fileName = fileName;
        createConfig();
        configs.add(this);
    }

    public String getString(String data) {
        return configYAML.getString(data);
    }

    public String getFileName() {
        return fileName;
    }

    static Config getConfig(String fileName) {
        for(Config config : configs) {
            if (config.getFileName().equals(fileName)) {
                return config;
            }
        }
        return null;
    }
}
