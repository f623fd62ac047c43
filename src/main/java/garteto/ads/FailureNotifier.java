package garteto.ads;

public final class FailureNotifier implements ThrowingConsumer
{
    public final SwitchParams task;
    public final Throwable error;
    
    public FailureNotifier(final SwitchParams task, final Throwable error) {
        this.task = task;
        this.error = error;
    }
    
    @Override
    public final void accept(final Object o) {
        final SwitchParams task = this.task;
        ((TaskEventListener)o).onTaskFailed((CacheEvent)task.target, task.tag, this.error);
    }
}
