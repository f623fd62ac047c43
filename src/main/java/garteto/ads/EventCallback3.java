package garteto.ads;

/**
 * Single-method callback that receives an AdResponseParcel.
 */
public interface EventCallback3 {
    /**
     * Notifies an event present.
     */
    void onEvent(AdResponseParcel adTypeUpdaterParcel);
}
