package garteto.wrapper;

import android.os.IInterface;

/** A type name for ObjectWrapper (Play services' IObjectWrapper); ObjectWrapper implements it. */
public interface WrappedObjectHandle extends IInterface {
    /** ObjectWrapper.Stub under this name. */
    class Stub extends ObjectWrapper.Stub {
    }
}
