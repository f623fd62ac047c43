/*
 * One-way request whose reply only needs an "ack" flag: true completes the task with null, while a
 * missing or false flag fails it with code 4.
 */
package garteto.ipc;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest<Void> {
    public OneWayRequest(int i, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new IpcException(4, "Invalid response to one way request"));
        }
    }
}
