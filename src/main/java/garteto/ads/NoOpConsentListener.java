/*
 * Shared Initializer whose initialize ignores both the consent flag and the Context, for callers
 * that need an initializer doing nothing.
 */
package garteto.ads;

import android.content.Context;

public final class NoOpConsentListener implements Initializer {
    public static final Initializer INSTANCE = new NoOpConsentListener();

    @Override
    public final void initialize(boolean isConsentRequired, Context context) {
    }
}
