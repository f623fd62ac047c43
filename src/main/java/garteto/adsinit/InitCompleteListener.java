package garteto.adsinit;

/**
 * Called once the Mobile Ads SDK has finished initializing.
 */
public interface InitCompleteListener {
    void onInitializationComplete(InitStatus status);
}
