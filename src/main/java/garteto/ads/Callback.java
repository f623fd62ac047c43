/*
 * Interface with a single argumentless readiness callback, onReady2.
 */
package garteto.ads;

public interface Callback {
    void onReady2();
}
