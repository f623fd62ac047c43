package garteto.ads;

public final class DefaultEventHandler implements ValueCallback {

    /**
     * Stateless, so a single shared instance serves every caller.
     */
    public static final ValueCallback INSTANCE = new DefaultEventHandler();


    @Override
    public void onResult(final Object o) {
        final AppEventDispatcher innerListener = (AppEventDispatcher) o;
        // Only checks the argument's type; nothing else is done.
    }
}
