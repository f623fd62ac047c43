package garteto.ads;

/** A callback that takes no value. */
public interface Action {
    void run();
}
