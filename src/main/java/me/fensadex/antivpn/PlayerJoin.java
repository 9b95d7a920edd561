/*
 * On each player join, reads the bundled vpn-ipv4.txt list and kicks the player with the
 * configured kick-message when their address matches a listed range.
 */
package me.fensadex.antivpn;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // A new Blacklist is built per join because one check reads its stream through to the end
        // and closes it.
        Blacklist blacklist = new Blacklist("vpn-ipv4.txt");
        if (blacklist.IPBlacklisted(player.getAddress().getAddress().getHostAddress())){
            player.kickPlayer(ChatColor.translateAlternateColorCodes('&', Config.getConfig("Config.yml").getString("kick-message")));
        }
    }


}
