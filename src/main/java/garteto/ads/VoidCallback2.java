package garteto.ads;

/** A callback told once its event happens; it takes and returns nothing. */
public interface VoidCallback2 {
    void invoke();
}
