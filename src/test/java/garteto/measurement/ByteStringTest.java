package garteto.measurement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The analytics protobuf copy's byte strings give the range that is asked for. */
public class ByteStringTest {

    @Test
    public void substringStartsAtTheBeginIndex() {
        ByteString text = ByteString.copyFrom("hello world");
        assertEquals(ByteString.copyFrom("world"), text.substring(6, 11));
        assertEquals(ByteString.copyFrom("hello"), text.substring(0, 5));
        assertEquals(ByteString.copyFrom("lo"), text.substring(0, 5).substring(3, 5));
    }
}
