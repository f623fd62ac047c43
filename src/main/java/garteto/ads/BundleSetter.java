package garteto.ads;

import android.os.Bundle;

/**
 * A Consumer3 fixed to Bundle. It adds no methods of its own.
 */
public interface BundleSetter extends Consumer3<Bundle> {
}
