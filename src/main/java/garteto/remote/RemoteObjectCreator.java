package garteto.remote;

import android.os.IBinder;

/**
 * Play services' remote creator: names the class that builds an ads object inside Play services'
 * ads module and turns that creator's binder into its interface.
 */
public abstract class RemoteObjectCreator {
    public final String className;

    public RemoteObjectCreator(String className) {
        this.className = className;
    }

    public abstract Object createInterface(IBinder binder);
}
