package garteto.ads;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The disk cache of the HTTP queue: its file format (little-endian ints and longs, strings as
 * a long byte count and UTF-8 bytes).
 */
public final class DiskCache {
    public static void writeInt(OutputStream out, int n) throws IOException {
        out.write(n & 0xff);
        out.write((n >> 8) & 0xff);
        out.write((n >> 16) & 0xff);
        out.write((n >> 24) & 0xff);
    }

    public static int readInt(InputStream in) throws IOException {
        int n = 0;
        n |= read(in);
        n |= read(in) << 8;
        n |= read(in) << 16;
        n |= read(in) << 24;
        return n;
    }

    public static void writeLong(OutputStream out, long n) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            out.write((byte) (n >>> shift));
        }
    }

    public static long readLong(InputStream in) throws IOException {
        long n = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            n |= ((long) read(in) & 0xffL) << shift;
        }
        return n;
    }

    public static void writeString(OutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeLong(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** A length past what is left of the entry is refused, so a corrupt file can't ask for a huge array. */
    public static String readString(CountingInputStream in) throws IOException {
        long length = readLong(in);
        long left = in.byteLimit - in.bytesRead;
        if (length < 0 || length > left || (int) length != length) {
            throw new IOException("streamToBytes length=" + length + ", maxLength=" + left);
        }
        byte[] bytes = new byte[(int) length];
        new DataInputStream(in).readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static int read(InputStream in) throws IOException {
        int c = in.read();
        if (c == -1) {
            throw new EOFException();
        }
        return c;
    }
}
