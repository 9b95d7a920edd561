package me.fensadex.antivpn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class BlacklistTest {

    @Test
    void printsAndSkipsALineThatIsNoRange() {
        new App().init(new Server(), new File("target/AntiVPN.jar"), "AntiVPN");
        Blacklist blacklist = new Blacklist("vpn-ipv4.txt");
        // The two lines the blacklist reads come from this string.
        blacklist.inputStream = new ByteArrayInputStream("not a range\n192.0.2.0/255\n".getBytes());
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error is captured only around the lookup and restored in finally, so a failed
        // assertion cannot leave it redirected for later tests.
        System.setErr(new PrintStream(printed));
        try {
            assertTrue(blacklist.IPBlacklisted("192.0.2.9"));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("Invalid IP"));
    }
}
