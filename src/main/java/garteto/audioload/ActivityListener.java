package garteto.audioload;

import android.app.Activity;

import garteto.events.Event;
import garteto.events.ListenerBase;

/**
 * Keeps the given activity and reacts to no event.
 */
public class ActivityListener extends ListenerBase {
    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    // Events are ignored.
    @Override
    public void onEvent(Event event) {
    }

    public final Activity activity;

}
