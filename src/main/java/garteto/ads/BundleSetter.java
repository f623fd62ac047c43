package garteto.ads;

import android.os.Bundle;

/**
 * A Consumer fixed to Bundle. It adds no methods of its own.
 */
public interface BundleSetter extends Consumer<Bundle> {
}
