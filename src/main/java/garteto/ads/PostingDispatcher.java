package garteto.ads;

import android.os.Handler;

/**
 * Delivers progress events to a listener on the given handler's thread.
 */
public final class PostingDispatcher {
    public final Tagged listener;
    public final Handler handler;

    public PostingDispatcher(Handler handler, Tagged tagged) {
        // A handler is only required, and only kept, when there is a listener to post to.
        if (tagged != null) {
            if (handler == null) {
                throw new NullPointerException();
            }
        } else {
            handler = null;
        }
        this.handler = handler;
        this.listener = tagged;
    }

    public final void postProgress(int position, int adGroupIndex, int adIndexInAdGroup, float volume) {
        // With no listener nothing is posted, so the handler may be null.
        if (listener != null) {
            this.handler.post(new ProgressTask(this, position, adGroupIndex, adIndexInAdGroup, volume));
        }
    }
}
