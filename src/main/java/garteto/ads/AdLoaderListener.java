package garteto.ads;

import android.os.IInterface;

/**
 * Binder listener told when a custom template native ad has loaded
 * (ICustomTemplateAdLoadedListener); the ad loader builder only hands it on.
 */
public interface AdLoaderListener extends IInterface {
}
