package garteto.ads;

import java.lang.ref.WeakReference;

/**
 * A {@link Runnable} with weak reference to another object, does nothing if weak reference is broken.
 */
public final class WeakCallbackRunner implements Runnable {
    public final WeakReference<MediaPlayer2> ref;

    public WeakCallbackRunner(MediaPlayer2 player, EmptyModule module){
        // The weak reference keeps a pending runnable from holding the player in memory.
        this.ref = new WeakReference<>(player);
    }

    @Override
    public void run() {
        ListenerRegistry registry = ref.get();
        if (registry!=null){
            // notify all the listeners with event
            registry.notifyListeners((ThrowingConsumer<EventCallback2>) EventCallback2::onEvent);
        }

    }
}
