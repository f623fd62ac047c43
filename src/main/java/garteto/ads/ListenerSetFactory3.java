package garteto.ads;

import java.util.Set;

public final class ListenerSetFactory3 implements Provider {

    public final Provider2<Set<ExecutorHolder<AppEventFlushable>>> setProvider;

    public ListenerSetFactory3(
                                Provider2<Set<ExecutorHolder<AppEventFlushable>>> setProvider1) {
        this.setProvider = setProvider1;
    }

    @Override
    public final Object get() {
        return new ExecutorProvider3(this.setProvider.get());
    }
}
