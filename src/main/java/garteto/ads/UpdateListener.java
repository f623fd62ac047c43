package garteto.ads;

/** Told when the value it watches has been updated. */
public interface UpdateListener {
    void onUpdate();
}
