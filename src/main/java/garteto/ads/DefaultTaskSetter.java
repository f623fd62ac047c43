package garteto.ads;

/**
 * Calls onDefault with the stored layout info on each Callback4 passed in.
 */
public final class DefaultTaskSetter implements ThrowingConsumer {
    public final ViewLayoutInfo info;
    
    public DefaultTaskSetter(final ViewLayoutInfo info) {
        this.info = info;
    }
    
    @Override
    public final void accept(final Object o) {
        ((Callback4)o).onDefault(this.info);
    }
}
