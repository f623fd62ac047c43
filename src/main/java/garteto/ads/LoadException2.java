package garteto.ads;

/** A mediation adapter failed to load, preload or initialize; the cause says why. */
public class LoadException2 extends Exception {
    public LoadException2(Throwable cause) {
        super(cause);
    }
}
