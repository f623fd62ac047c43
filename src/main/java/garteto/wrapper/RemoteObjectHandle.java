package garteto.wrapper;

import android.os.IInterface;

/** A type name for ObjectWrapper (Play services' IObjectWrapper); ObjectWrapper implements it. */
public interface RemoteObjectHandle extends IInterface {
}
