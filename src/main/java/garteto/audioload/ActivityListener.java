/*
 * Keeps the Activity it is constructed with in a public final field and overrides the failed-load
 * callback with an empty body.
 */
package garteto.audioload;

import android.app.Activity;

import garteto.adevents.ListenerBase;
import garteto.adinfo.Event;

public class ActivityListener extends ListenerBase {
    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    // Events are ignored.
    @Override
    public void onAdFailedToLoad(Event event) {
    }

    public final Activity activity;

}
