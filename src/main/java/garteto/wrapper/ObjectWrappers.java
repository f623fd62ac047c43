package garteto.wrapper;

import android.os.IInterface;

/** ObjectWrapper.unwrap under the name its callers use. */
public final class ObjectWrappers {
    public static <T> T unwrap(IInterface wrapper) {
        return ObjectWrapper.unwrap(wrapper);
    }
}
