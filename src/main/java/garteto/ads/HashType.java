package garteto.ads;

/** Hash function of an HMAC key (Tink HashType); value is the number the key params hold. */
public enum HashType {
    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    SHA224(5),
    UNRECOGNIZED(-1);

    public final int value;

    HashType(int value) {
        this.value = value;
    }

    public static HashType fromValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_HASH;
            case 1:
                return SHA1;
            case 2:
                return SHA384;
            case 3:
                return SHA256;
            case 4:
                return SHA512;
            case 5:
                return SHA224;
            default:
                return null;
        }
    }
}
