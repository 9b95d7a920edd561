// Stands in for a Minecraft server, which is not rebuilt here. Started with a plug-in jar, it loads it
// through its plugin.yml, enables it, turns typed `join <name> <ipv4>` lines into PlayerJoinEvents and
// shows whether each player was kicked, and disables the plug-in on `stop` or at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface a plug-in gets from the running game, this stub is a
 * class built with a plain constructor, and its main method loads, enables and disables the
 * plug-in itself.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        Map<String, Object> description;
        try (JarFile jar = new JarFile(file)) {
            description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
        }
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, file, (String) description.get("name"));
        plugin.onEnable();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 3 && words[0].equals("join") && words[2].matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
                server.join(words[1], words[2]);
            } else if (!line.isBlank()) {
                System.out.println("Commands: join <name> <ipv4>, stop");
            }
        }
        plugin.onDisable();
    }

    private void join(String name, String ipv4) {
        InetSocketAddress address;
        try {
            address = new InetSocketAddress(InetAddress.getByName(ipv4), 25565);
        } catch (UnknownHostException e) {
            System.out.println("Not an IPv4 address: " + ipv4);
            return;
        }
        String[] kickMessage = {null};
        pluginManager.callEvent(new PlayerJoinEvent(new Player() {
            @Override
            public InetSocketAddress getAddress() {
                return address;
            }

            @Override
            public void kickPlayer(String message) {
                kickMessage[0] = message;
            }
        }));
        System.out.println(kickMessage[0] == null ? name + " joined." : name + " was kicked: " + kickMessage[0]);
    }
}
