package garteto.ads;

/**
 * Passes the same StorageConfig to onPrefetchIntercepted of every SessionCallbacks it is given.
 */
public final class TargetConsumer implements ThrowingConsumer {

    public final StorageConfig target;

    @Override
    public final void accept(Object obj) {
        ((SessionCallbacks)obj).onPrefetchIntercepted(target);
    }

    public TargetConsumer(StorageConfig storageConfig) {
        target = storageConfig;
    }
}
