package garteto.listeners;

/** Told when an ad's metadata changes (public ads API). */
public abstract class AdMetadataListener {
    public abstract void onAdMetadataChanged();
}
