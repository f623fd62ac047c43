package garteto.lifecycle;

/**
 * A piece of work tied to an activity's lifecycle through its SupportLifecycleFragmentImpl, which
 * calls onStop when the activity stops.
 */
public abstract class LifecycleCallback {
    public final SupportLifecycleFragmentImpl fragment;

    public LifecycleCallback(SupportLifecycleFragmentImpl fragment) {
        this.fragment = fragment;
    }

    public void onStop() {
    }
}
