package garteto.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * Loads a Bundle for a Context and returns it as a ListenableFuture rather than directly.
 */
public interface BundleLoader {
    ListenableFuture<Bundle> loadBundle(Context context);
}
