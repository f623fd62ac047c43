/*
 * Continuation on a ServiceBridge response that passes failed results, and successful ones without
 * the key, through unchanged. Only a successful Bundle containing "google.messenger" causes the
 * original request extras to be sent again through sendRequest. That second result is then
 * processed by ServiceBridge.processResponse on ServiceBridge.executor.
 */
package garteto.ipc;

import android.os.Bundle;

import garteto.tasks.ContinuationFunction;
import garteto.tasks.Task;

public final class MessengerResponseHandler implements ContinuationFunction {
    public final ServiceBridge client;
    public final Bundle extras;

    public MessengerResponseHandler(ServiceBridge serviceBridge, Bundle bundle) {
        this.client = serviceBridge;
        this.extras = bundle;
    }

    @Override
    public final Object apply(Task task) {
        ServiceBridge serviceBridge = this.client;
        Bundle bundle = this.extras;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle2 = (Bundle) task.getResult();
        // Retry through the messenger path when the response asks for it
        if (!(bundle2 != null && bundle2.containsKey("google.messenger"))) {
            return task;
        }
        return serviceBridge.sendRequest(bundle).onSuccessTask(ServiceBridge.executor, ServiceBridge::processResponse);
    }
}
