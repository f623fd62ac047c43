package garteto.ads;

/** Eviction types of a preload pool, indexed by CacheConfig.policyOrdinal: 1 oldest, 2 lru, 3 lfu. */
public final class PolicyNameHolder {
    public static int[] names() {
        return new int[]{1, 2, 3};
    }
}
