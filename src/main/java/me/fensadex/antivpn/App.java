/*
 * Plugin entry point: registers the join listener that checks players against the VPN blacklist,
 * then loads Config.yml for it.
 */
package me.fensadex.antivpn;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

public class App extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        // The instance is kept only in Config's static list, where PlayerJoin finds it.
        new Config("Config.yml");
        getLogger().info(ChatColor.GREEN + "AntiVPN has started.");
    }

    @Override
    public void onDisable() {
        getLogger().info(ChatColor.RED + "AntiVPN has been disabled!");
    }
}
