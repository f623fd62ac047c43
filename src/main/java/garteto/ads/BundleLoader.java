package garteto.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * Loads a Bundle for a Context and returns it as a FutureResult rather than directly.
 */
public interface BundleLoader {
    FutureResult<Bundle> loadBundle(Context context);
}
