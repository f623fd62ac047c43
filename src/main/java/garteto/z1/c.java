package garteto.z1;

/**
 * Crashlytics core. if__2 is its data-collection arbiter.
 */
public class c {
    public final i if__2;

    public c(i arbiter) {
        this.if__2 = arbiter;
    }
}
