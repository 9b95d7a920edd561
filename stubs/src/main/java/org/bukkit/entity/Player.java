// Stands in for the server API (Bukkit), which no registry here serves.
package org.bukkit.entity;

import java.net.InetSocketAddress;

public interface Player {

    InetSocketAddress getAddress();

    void kickPlayer(String message);
}
