package garteto.ads;

import java.io.IOException;
import java.security.MessageDigest;

/** Bytes that can be fed, a range at a time, into message digests. */
public interface DigestInput {
    void update(MessageDigest[] digests, long offset, int count) throws IOException;

    long size();
}
