package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/** The HTTP queue's disk cache entry header: written and read back, and a corrupt one refused. */
public class AdCacheHeaderTest {

    @Test
    public void headerRoundTripAndCorruptLengthRefused() throws Exception {
        CacheHeader header = new CacheHeader("key", "", 11L, 22L, 33L, 44L,
                Arrays.asList(new HttpHeader("Cache-Control", "max-age=60")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(header.writeHeader(out));
        byte[] bytes = out.toByteArray();

        CacheHeader read = CacheHeader.readHeader(new CountingInputStream(new ByteArrayInputStream(bytes), bytes.length));
        assertEquals("key", read.key);
        assertNull(read.url);
        assertEquals(11L, read.lastModified);
        assertEquals(22L, read.expiresAt);
        assertEquals(33L, read.softExpiresAt);
        assertEquals(44L, read.size);
        assertEquals(header.headers, read.headers);

        // The key's byte count (after the 4-byte magic) claims more than the entry holds.
        bytes[4 + 7] = 0x10;
        try {
            CacheHeader.readHeader(new CountingInputStream(new ByteArrayInputStream(bytes), bytes.length));
            fail();
        } catch (IOException expected) {
        }
    }
}
