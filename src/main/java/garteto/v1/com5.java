package garteto.v1;

import garteto.z1.c;

/**
 * Crashlytics, as the Firebase app's component. do__2 is its core.
 */
public class com5 {
    public final c do__2;

    public com5(c core) {
        this.do__2 = core;
    }
}
