package garteto.ads;

/**
 * One custom asset of a native ad's response, as AsyncResultTask applies it to NativeAdAssets:
 * action 1 sets text under key; action 2 puts image under key, or removes the key when image is null.
 */
public final class AssetUpdate {
    public String key;
    public int action;
    public String text;
    public NativeAdImage image;
}
