package garteto.ads;

import java.util.Queue;

/**
 * A queue and the consumer QueueDrainTask hands its items to, oldest first.
 */
public final class QueueHolder<T> {
    public final Queue<T> queue;
    public final Consumer<T> consumer;

    public QueueHolder(Queue<T> queue, Consumer<T> consumer) {
        this.queue = queue;
        this.consumer = consumer;
    }
}
