/*
 * Starts the stub server jar in a fresh JVM with the built plug-in, types commands into its
 * standard input and checks what it prints. Each test gets its own temporary working folder, so
 * the plug-in's data folder, plugins/AntiVPN, starts out empty. One test checks that the config is
 * written on the first start and that an edited one is kept and used. The other checks that a
 * listed address is kicked and an unlisted one joins.
 */
package me.fensadex.antivpn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the README's start command on the built jar, in a folder of its own. */
class ServerIT {
    @TempDir
    Path dir;

    /**
     * Closing standard input ends the server's read loop, so it disables the plug-in and exits.
     * readAllBytes then returns everything printed, standard error included.
     */
    private String start(String typed) throws Exception {
        // UTF-8 is forced on the server so that the section sign in kick messages is written as
        // the same bytes this method decodes.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-jar", new File("stubs/target/server.jar").getAbsolutePath(),
                new File("target/AntiVPN.jar").getAbsolutePath()).directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = server.getOutputStream()) {
            in.write(typed.getBytes(UTF_8));
        }
        String output = new String(server.getInputStream().readAllBytes(), UTF_8);
        server.waitFor();
        return output;
    }

    @Test
    void enablesWithItsConfigAndDisablesOnStop() throws Exception {
        // The first start creates plugins/AntiVPN/Config.yml in the empty folder.
        String output = start("stop\n");
        assertTrue(output.contains("\u00a7aAntiVPN has started."));
        assertTrue(output.contains("\u00a7cAntiVPN has been disabled!"));

        Path config = dir.resolve("plugins/AntiVPN/Config.yml");
        assertTrue(Files.exists(config));
        // After the config is replaced, the next start must use '&eEdited', translated to
        // "§eEdited", and must leave the file byte for byte as written.
        Files.writeString(config, "kick-message: '&eEdited'\n");
        assertTrue(start("join eve 192.0.2.1\n").contains("eve was kicked: \u00a7eEdited"));
        assertEquals("kick-message: '&eEdited'\n", Files.readString(config));
    }

    @Test
    void kicksAListedAddressWithTheTranslatedMessage() throws Exception {
        String output = start("join mallory 203.0.113.77\njoin alice 127.0.0.1\n");
        assertTrue(output.contains("mallory was kicked: \u00a7cVPN connections are not allowed on this server."));
        assertTrue(output.contains("alice joined."));
    }
}
