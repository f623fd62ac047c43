package garteto.ads;

import java.util.Set;

/** Emitter that tells each AppEventFlushable, on its executor, to flush its pending app events. */
public final class AppEventFlushEmitter extends ListenerRegistry<AppEventFlushable> {
    public AppEventFlushEmitter(Set<ExecutorHolder<AppEventFlushable>> set) {
        super(set);
    }
}
