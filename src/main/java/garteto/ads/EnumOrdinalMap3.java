package garteto.ads;

// Switch table over the message operations, indexed by position.
public final class EnumOrdinalMap3 {
    /**
     * Sized from the operations list, so it needs at least 7 entries. A shorter list throws
     * ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
     */
    public static final int[] ordinals = new int[ProtoMessage.MethodToInvoke.values().length];

    static {
        // Each slot is set in its own try so one failure leaves the others set. Unset slots keep
        // 0, which differs from every mapped value from 1 to 7.
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
