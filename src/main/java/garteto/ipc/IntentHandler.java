package garteto.ipc;

import android.content.Context;
import android.content.Intent;

/**
 * Handles a broadcast from Play services; the result is the broadcast's result code.
 */
public interface IntentHandler {
    int handle(Context context, Intent intent);

    int handleWrapped(Context context, Intent wrappedIntent);
}
