/*
 * Holds a message's default instance, schema info string and object table, and decodes an integer
 * flags value from the start of the info string. getSyntax reports 1 when bit 0 of flags is set
 * and 2 otherwise. isMessageSetWireFormat tests bit 1.
 */
package garteto.measurement;

public final class RawMessageInfo implements MessageInfo {
    public final MessageSource defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageSource message, String info, Object[] objects2) {
        this.defaultInstance = message;
        this.info = info;
        this.objects = objects2;
        int i = 1;
        char first;
        read: {
            // If reading the first char throws StringIndexOutOfBoundsException, the read is
            // retried on a copy built from toCharArray, then on one built with getChars. If every
            // attempt fails, the last exception is wrapped in an IllegalStateException that
            // reports the copy and the array length.
            try {
                first = info.charAt(0);
            } catch (StringIndexOutOfBoundsException e) {
                // Retry on fresh copies of the string before giving up
                char[] chars = info.toCharArray();
                String copy = new String(chars);
                try {
                    first = copy.charAt(0);
                    info = copy;
                } catch (StringIndexOutOfBoundsException e1) {
                    IndexOutOfBoundsException failure;
                    retry: {
                        try {
                            char[] copied = new char[copy.length()];
                            copy.getChars(0, copy.length(), copied, 0);
                            copy = new String(copied);
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                            break retry;
                        }
                        try {
                            first = copy.charAt(0);
                            info = copy;
                            break read;
                        } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                            failure = e2;
                        }
                    }
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), failure);
                }
            }
        }
        // Flags are encoded as a sequence of 13-bit chunks in chars at or above U+D800
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Otherwise each char from U+D800 upward adds its low 13 bits, shifted 13 further for each
        // char, until a char below U+D800 supplies the top bits. For example, U+D801 followed by
        // 'A' (0x41) gives 0x1801 | 0x41 << 13 = 538625.
        int charValue = first & 8191;
        int shift = 13;
        while (true) {
            int i2 = i + 1;
            char charAt = info.charAt(i);
            if (charAt < '\ud800') {
                this.flags = charValue | (charAt << shift);
                return;
            } else {
                charValue |= (charAt & 8191) << shift;
                shift += 13;
                i = i2;
            }
        }
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final MessageSource getDefaultInstance() {
        return this.defaultInstance;
    }
}
