package garteto.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A view-less fragment added to an activity so that callbacks registered under a tag learn when
 * the activity stops.
 */
public class SupportLifecycleFragmentImpl extends Fragment {
    /**
     * The fragment of each activity, found again without a fragment-manager lookup.
     */
    public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    public final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    public synchronized void addCallback(String tag, LifecycleCallback callback) {
        if (callbacks.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        callbacks.put(tag, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
