package garteto.ads;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

/** A byte buffer digested a range at a time: each range is fed as asked, wherever the last one ended. */
public class ByteBufferDigestTest {

    @Test
    public void rangesPastTheLastOneAreDigested() throws Exception {
        ByteBufferDigestInput input = new ByteBufferDigestInput(ByteBuffer.wrap("0123456789abcdef".getBytes(StandardCharsets.US_ASCII)));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        input.update(new MessageDigest[] {digest}, 0, 4);
        input.update(new MessageDigest[] {digest}, 8, 4);
        input.update(new MessageDigest[] {digest}, 2, 2);

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("012389ab23".getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(expected.digest(), digest.digest());
    }
}
