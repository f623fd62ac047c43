/*
 * Holds a version number and a byte payload, both fixed at construction.
 */
package garteto.ads;

public final class TaggedBytes {

    public final int version;
    public final byte[] payload;

    public TaggedBytes(boolean unused, int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }
}
