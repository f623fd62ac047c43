package garteto.ads;

/** A loaded ad response; its body is the key it is cached under (CacheWriteTask). */
public final class CachedAdData {
    public String body;
}
