// Stands in for the server API (Bukkit), which no registry here serves.
package org.bukkit.event;

public interface Listener {
}
