/*
 * Sends process lifecycle events to the manager. Only ON_START is acted on, and the ON_ANY pass
 * and every other event are ignored. When a MethodCallsLogger is given, approveCall("onStart", 1)
 * lets onStart run only once for that event.
 */
package com.sdk.gameadzone;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GameADzoneAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final GameADzoneAppOpenManager manager;

    public GameADzoneAppOpenManager_LifecycleAdapter(GameADzoneAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
