package garteto.ads;

/**
 * Calls onDefault with the stored layout info on each OnResultCallback passed in.
 */
public final class DefaultTaskSetter implements ThrowingConsumer {
    public final ViewLayoutInfo info;
    
    public DefaultTaskSetter(final ViewLayoutInfo info) {
        this.info = info;
    }
    
    @Override
    public final void accept(final Object o) {
        ((OnResultCallback)o).onDefault(this.info);
    }
}
