package com.sdk.gameadzone;

import garteto.lifecycle.CallLogger;
import garteto.lifecycle.EventAdapter;
import garteto.lifecycle.EventSource;
import garteto.lifecycle.Owner;

/**
 * Forwards lifecycle events to the manager, and only ON_START is dispatched.
 */
public class GameADzoneAppOpenManager_LifecycleAdapter implements EventAdapter {
    public final GameADzoneAppOpenManager manager;

    public GameADzoneAppOpenManager_LifecycleAdapter(GameADzoneAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(Owner owner, EventSource.Stage event, boolean onAny, CallLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored, because the manager has no catch-all handler.
        if (onAny) {
            return;
        }
        if (event == EventSource.Stage.ON_START) {
            // When a logger is supplied, onStart runs only if the logger approves the call.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
