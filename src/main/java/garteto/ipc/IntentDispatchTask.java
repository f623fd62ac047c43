/*
 * Runs an IntentHandler for a broadcast, then completes the broadcast's PendingResult. If the
 * intent carries an Intent under "wrapped_intent", that inner intent goes to handleWrapped;
 * otherwise the outer intent goes to handle. The handler's int result becomes the broadcast result
 * code only when the broadcast is ordered.
 */
package garteto.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public final class IntentDispatchTask implements Runnable {
    public final Context context;
    public final IntentHandler handler;
    public final Intent intent;
    public final boolean ordered;
    public final BroadcastReceiver.PendingResult pendingResult;

    public IntentDispatchTask(IntentHandler intentHandler, Intent intent, Context context, boolean ordered, BroadcastReceiver.PendingResult pendingResult) {
        this.handler = intentHandler;
        this.intent = intent;
        this.context = context;
        this.ordered = ordered;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        IntentHandler intentHandler = this.handler;
        Intent intent = this.intent;
        Context context = this.context;
        boolean ordered = this.ordered;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        Intent wrappedIntent = null;
        try {
            Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
            // A parcelable under that key that is not an Intent is ignored, and the outer intent
            // is handled instead.
            if (parcelableExtra instanceof Intent) {
                wrappedIntent = (Intent) parcelableExtra;
            }
            int resultCode = wrappedIntent != null ? intentHandler.handleWrapped(context, wrappedIntent) : intentHandler.handle(context, intent);
            if (ordered) {
                pendingResult.setResultCode(resultCode);
            }
        } finally {
            // Being in finally, finish runs even if reading the extra or the handler throws, so
            // the broadcast is released in every case.
            pendingResult.finish();
        }
    }
}
