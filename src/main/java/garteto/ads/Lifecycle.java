/*
 * Callback interface for an ad's show, reward and dismiss events, with the reward delivered as a
 * parcel payload.
 */
package garteto.ads;

public interface Lifecycle {
    void onDismiss();

    void onReward(ParcelPayload parcelPayload);

    void onShow();
}
