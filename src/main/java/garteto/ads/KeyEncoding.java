package garteto.ads;

/** Encoding of an elliptic-curve point in ECIES ciphertexts (Tink EllipticCurves.PointFormatType). */
public enum KeyEncoding {
    UNCOMPRESSED,
    COMPRESSED,
    DO_NOT_USE_CRUNCHY_UNCOMPRESSED
}
