package garteto.ads;

import android.content.Context;

import java.util.WeakHashMap;

/**
 * Device-info values cached per context (read and refreshed by CachedValueLoader).
 */
public final class Gateway {
    public final WeakHashMap<Context, TimedDeviceInfo> cache = new WeakHashMap<>();
}
