package garteto.ads;

public final class WrappedException2 extends Exception {
    /**
     * Keeps both a message and the underlying cause.
     */
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
