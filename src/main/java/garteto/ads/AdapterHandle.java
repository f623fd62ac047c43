package garteto.ads;

/**
 * A decoder AdapterFactory picked for a MIME type: the codec's name and whether it can switch
 * resolution without being reconfigured.
 */
public final class AdapterHandle {
    public final String name;
    public final boolean adaptive;

    public AdapterHandle(String name, boolean adaptive) {
        this.name = name;
        this.adaptive = adaptive;
    }
}
