package garteto.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of callbacks told when the app goes to the background (false) or comes back (true).
 */
public final class Journal {
    public final List<BooleanCallback> listeners = new ArrayList<>();

    public final synchronized void register(BooleanCallback listener) {
        this.listeners.add(listener);
    }
}
