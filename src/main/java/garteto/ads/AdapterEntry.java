package garteto.ads;

import android.os.Bundle;

/** One RTB adapter configured for an ad unit: the adapter's class name and its server data. */
public final class AdapterEntry {
    public final String name;
    public final Bundle data;

    public AdapterEntry(String name, Bundle data) {
        this.name = name;
        this.data = data;
    }
}
