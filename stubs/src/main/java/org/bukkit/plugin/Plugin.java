// Stands in for the server API (Bukkit), which no registry here serves.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);
}
