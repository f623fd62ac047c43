package garteto.account;

import android.os.Bundle;
import android.os.IBinder;

/**
 * A client of a Play-services style service; connectionInfo is what the service reported when it
 * answered the connection.
 */
public abstract class ServiceClient {
    public ConnectionInfo connectionInfo;

    /**
     * The binder the service calls back on when the connection is set up; client is cleared once
     * it has answered.
     */
    public abstract static class Callbacks extends IGmsCallbacks.GmsCallbacksStub {
        public ServiceClient client;

        public abstract void onPostInitComplete(int status, IBinder service, Bundle extras);
    }
}
