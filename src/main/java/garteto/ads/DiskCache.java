package garteto.ads;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The disk cache of the HTTP queue: one file an entry (CacheHeader, then the body), at most
 * MAX_SIZE bytes in all; its file format (little-endian ints and longs, strings as a long byte
 * count and UTF-8 bytes).
 */
public final class DiskCache {
    public static final long MAX_SIZE = 5 * 1024 * 1024;
    public final ContextCache dirSource;
    public File dir;
    /** Headers of the entries on disk, least recently used first. */
    public final Map<String, CacheHeader> entries = new LinkedHashMap<>(16, 0.75f, true);
    public long totalSize;

    public DiskCache(File dir) {
        this.dir = dir;
        this.dirSource = null;
    }

    public DiskCache(ContextCache dirSource) {
        this.dirSource = dirSource;
    }

    public final File dir() {
        if (this.dir == null) {
            this.dir = this.dirSource.get();
        }
        return this.dir;
    }

    /** Reads the headers of the entries already on disk; an unreadable file is deleted. */
    public final synchronized void initialize() {
        File[] files = dir().listFiles();
        if (files == null) {
            dir().mkdirs();
            return;
        }
        for (File file : files) {
            try (CountingInputStream in = new CountingInputStream(new BufferedInputStream(new FileInputStream(file)), file.length())) {
                CacheHeader header = CacheHeader.readHeader(in);
                header.entrySize = file.length();
                putEntry(header.key, header);
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    /** The entry under key, or null when there is none or it can't be read. */
    public final synchronized CachedResponse get(String key) {
        CacheHeader header = this.entries.get(key);
        if (header == null) {
            return null;
        }
        File file = fileFor(key);
        try (CountingInputStream in = new CountingInputStream(new BufferedInputStream(new FileInputStream(file)), file.length())) {
            CacheHeader onDisk = CacheHeader.readHeader(in);
            if (!key.equals(onDisk.key)) {
                // Two keys with the same file name: the file holds the other one.
                removeEntry(key);
                return null;
            }
            byte[] data = new byte[(int) (in.byteLimit - in.bytesRead)];
            new DataInputStream(in).readFully(data);
            CachedResponse response = new CachedResponse();
            response.data = data;
            response.url = header.url;
            response.lastModified = header.lastModified;
            response.fetchedAt = header.expiresAt;
            response.expiresAt = header.softExpiresAt;
            response.size = header.size;
            response.headers = header.headers;
            Map<String, String> extras = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader httpHeader : header.headers) {
                extras.put(httpHeader.name, httpHeader.value);
            }
            response.extras = extras;
            return response;
        } catch (IOException e) {
            CacheLog.debug("%s: %s", file.getAbsolutePath(), e.toString());
            removeEntry(key);
            file.delete();
            return null;
        }
    }

    /** Writes the entry under key, then drops the least recently used entries past MAX_SIZE. */
    public final synchronized void put(String key, CachedResponse response) {
        if (response.data.length > MAX_SIZE * 9 / 10) {
            return;
        }
        dir().mkdirs();
        File file = fileFor(key);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            CacheHeader header = new CacheHeader(key, response);
            if (!header.writeHeader(out)) {
                throw new IOException("Failed to write header for " + file.getAbsolutePath());
            }
            out.write(response.data);
            out.close();
            header.entrySize = file.length();
            putEntry(key, header);
        } catch (IOException e) {
            file.delete();
            return;
        }
        Iterator<Map.Entry<String, CacheHeader>> iterator = this.entries.entrySet().iterator();
        while (this.totalSize > MAX_SIZE && iterator.hasNext()) {
            Map.Entry<String, CacheHeader> eldest = iterator.next();
            if (fileFor(eldest.getKey()).delete()) {
                this.totalSize -= eldest.getValue().entrySize;
            }
            iterator.remove();
        }
    }

    public final void putEntry(String key, CacheHeader header) {
        removeEntry(key);
        this.entries.put(key, header);
        this.totalSize += header.entrySize;
    }

    public final void removeEntry(String key) {
        CacheHeader old = this.entries.remove(key);
        if (old != null) {
            this.totalSize -= old.entrySize;
        }
    }

    /** The file name is made of the hash codes of the key's two halves. */
    public final File fileFor(String key) {
        int half = key.length() / 2;
        return new File(dir(), String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode());
    }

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
