package garteto.ads;

import android.os.IInterface;

/**
 * Binder listener told when a publisher ad view has loaded (IOnPublisherAdViewLoadedListener);
 * the ad loader builder only hands it on.
 */
public interface EventRequest extends IInterface {
}
