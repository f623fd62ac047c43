package garteto.ads;

/**
 * Hears how showing a full-screen ad went: shown (onAdLoaded), refused with the show error
 * (onAdClicked, as StaticCallConsumer hands it on), or failed with an error parcel.
 */
public interface AdLifecycleListener {
    void onAdLoaded();

    void onAdClicked(LoadException error);

    void onAdFailed(AdResponseParcel error);
}
