package garteto.ads;

public final class OperationSwitchMap3 {
    // Maps operation ordinals to switch case labels.
    public static final int[] switchMap = new int[ProtoMessage.MethodToInvoke.values().length];

    static {
        // Each store has its own try, so one failing entry does not skip the rest. Unset ordinals
        // stay 0, which matches no case because the labels start at 1.
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
