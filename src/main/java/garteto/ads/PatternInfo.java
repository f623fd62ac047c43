/*
 * Value object around a byte array with a fixed version of 1. Equality and hashing compare array
 * contents, not array identity.
 */
package garteto.ads;

import java.util.Arrays;

public final class PatternInfo {

    public final int version;
    public final byte[] bytes;

    /**
     * The given array reference is stored directly, so later changes to it change the results of
     * equals and hashCode.
     */
    public PatternInfo(byte bytes[]) {
        version = 1;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PatternInfo other = (PatternInfo) obj;
            if (version == other.version && Arrays.equals(bytes, other.bytes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the version with the content hash, which stays consistent with equals because
        // equal arrays give equal Arrays.hashCode values.
        return (version * 31) + Arrays.hashCode(bytes);
    }
}
