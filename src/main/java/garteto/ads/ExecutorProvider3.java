package garteto.ads;

import java.util.Set;

/** Emitter that tells each AppEventFlushable, on its executor, to flush its pending app events. */
public final class ExecutorProvider3 extends ListenerRegistry<AppEventFlushable> {
    public ExecutorProvider3(Set<ExecutorHolder<AppEventFlushable>> set) {
        super(set);
    }
}
