package garteto.measurement;

import android.os.IInterface;

/**
 * The measurement service's IStringProvider binder interface.
 */
public interface StringProvider extends IInterface {
}
