package garteto.ads;

/**
 * Request extras of a native ad load: the number of ads asked for.
 */
public final class IntHolder extends BaseHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
