/*
 * Checks whether the bytes from index i up to i2 form well-formed UTF-8, reading them as signed
 * bytes. The leading ASCII run is skipped, then multi-byte sequences are checked one lead byte at
 * a time. A sequence cut off at the end is passed to Utf8Checker.partialIsValid.
 */
package garteto.measurement;

public final class Utf8Validator {
    public final boolean isValidUtf8(byte[] bArr, int i, int i2) {
        // Skip the leading ASCII run
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        while (i < i2) {
            int i3 = i + 1;
            byte b = bArr[i];
            if (b < 0) {
                // In signed terms, a byte below -32 is a two-byte lead, accepted only from -62
                // (0xC2) to rule out overlong forms. A byte below -16 starts three bytes and the
                // rest start four; continuation bytes run from -128 to -65.
                if (b < -32) {
                    if (i3 >= i2) {
                        return b == 0;
                    }
                    if (b >= -62) {
                        i = i3 + 1;
                        if (bArr[i3] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (b < -16) {
                    if (i3 >= i2 - 1) {
                        return Utf8Checker.partialIsValid(bArr, i3, i2) == 0;
                    }
                    int i4 = i3 + 1;
                    byte b2 = bArr[i3];
                    // A 0xE0 lead (-32) needs a second byte of at least 0xA0 to reject overlong
                    // forms. A 0xED lead (-19) needs one below 0xA0 to reject surrogates, so ED A0
                    // 80 fails.
                    if (b2 <= -65 && ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96))) {
                        i = i4 + 1;
                        if (bArr[i4] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (i3 >= i2 - 2) {
                    return Utf8Checker.partialIsValid(bArr, i3, i2) == 0;
                } else {
                    int i5 = i3 + 1;
                    byte b3 = bArr[i3];
                    // The lead and second byte together must place the code point in
                    // U+10000..U+10FFFF. For example, F0 8F is rejected as overlong and F4 90 as
                    // too large.
                    if (b3 <= -65 && (((b << 28) + (b3 + 112)) >> 30) == 0) {
                        int i6 = i5 + 1;
                        if (bArr[i5] <= -65) {
                            i3 = i6 + 1;
                            if (bArr[i6] <= -65) {
                                i = i3;
                                continue;
                            }
                        }
                    }
                    return false;
                }
            }
            i = i3;
        }
        return true;
    }
}
