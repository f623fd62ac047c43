package garteto.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Play services' IObjectWrapper and ObjectWrapper in one: a local binder that carries an object
 * (a Context, View, listener...) through a binder interface call; unwrap hands the object back.
 * The other wrapper names of the decompiled code (ContextRef, WrappedObject, RemoteObject...)
 * are this class or types it implements.
 */
public class ObjectWrapper<T> extends Binder implements IInterface, RemoteObject, ObjectHandle,
        WrapperInterface, RemoteObjectWrapper, RemoteObjectHandle, WrappedObjectHandle {
    public static final String DESCRIPTOR = "garteto.wrapper.ObjectWrapper";

    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object; fails for a wrapper that came from another process. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IInterface wrapper) {
        if (wrapper instanceof Proxy) {
            throw new IllegalArgumentException("Could not unwrap a remote ObjectWrapper");
        }
        return ((ObjectWrapper<T>) wrapper).wrapped;
    }

    /** The binder's wrapper: the local one itself, else a proxy for the remote one. */
    public static class Stub {
        @SuppressWarnings("unchecked")
        public static <W extends IInterface> W asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (W) local;
            }
            return (W) new Proxy(binder);
        }
    }

    /** Names the decompiled code uses for Stub.asInterface. */
    public static final class BinderHelper {
        public static <W extends IInterface> W asInterface(IBinder binder) {
            return Stub.asInterface(binder);
        }

        public static <W extends IInterface> W fromBinder(IBinder binder) {
            return Stub.asInterface(binder);
        }

        public static <W extends IInterface> W wrap(IBinder binder) {
            return Stub.asInterface(binder);
        }

        public static <W extends IInterface> W asWrapper(IBinder binder) {
            return Stub.asInterface(binder);
        }
    }

    /** A wrapper living in another process: only its binder can be passed on. */
    static final class Proxy extends ObjectWrapper<Object> {
        private final IBinder remote;

        Proxy(IBinder remote) {
            super(null);
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
