/*
 * Pins down how IPRange parses a single address, "a.b.c.d/n" or a start and end pair, and how
 * isInRange and compareNoSubnet answer for addresses at and just past each bound.
 */
package me.fensadex.antivpn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IPRangeTest {

    @Test
    void parsesSingleAddressAndRangeAndRejectsOtherShapes() throws Exception {
        IPRange single = new IPRange("203.0.113.3");
        assertTrue(single.isInRange("203.0.113.3"));
        assertFalse(single.isInRange("203.0.113.4"));

        IPRange range = new IPRange("203.0.113.5/30");
        assertTrue(range.isInRange("203.0.113.30"));
        assertFalse(range.isInRange("203.0.113.31"));
        assertFalse(range.isInRange("203.0.113.4"));

        // Three octets, with or without a slash, and two slashes must all make the constructor
        // throw.
        assertThrows(Exception.class, () -> new IPRange("203.0.113"));
        assertThrows(Exception.class, () -> new IPRange("203.0.113/5"));
        assertThrows(Exception.class, () -> new IPRange("203.0.113.0/5/6"));
    }

    @Test
    void isInRangeComparesOctetByOctet() {
        IPRange range = new IPRange("10.0.0.1", "10.0.5.9");
        assertTrue(range.isInRange("10.0.3.5"));
        assertFalse(range.isInRange("10.0.3.10"));
    }

    @Test
    void compareNoSubnetMatchesTheSameNetworkUpToTheLastOctet() throws Exception {
        // With "/100" and first octets 192.0.2, a last octet of 100 matches but 101 does not, and
        // a different third octet never matches.
        IPRange range = new IPRange("192.0.2.0/100");
        assertTrue(range.compareNoSubnet("192.0.2.100"));
        assertFalse(range.compareNoSubnet("192.0.2.101"));
        assertFalse(range.compareNoSubnet("192.0.3.1"));
        assertTrue(new IPRange("192.0.2.7").compareNoSubnet("192.0.2.7"));
        // The start octet is a lower bound as well: 5 matches the 5 to 30 range, 4 does not.
        assertTrue(new IPRange("192.0.2.5/30").compareNoSubnet("192.0.2.5"));
        assertFalse(new IPRange("192.0.2.5/30").compareNoSubnet("192.0.2.4"));
    }
}
