package garteto.remoteconfiginternal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import garteto.tasks.BlockingWaiter;
import garteto.tasks.Task;
import garteto.tasks.Tasks;

/**
 * Keeps one config container in memory in front of its JSON file; file reads and writes run on
 * the executor.
 */
public class ConfigCacheClient {
    public final Executor executor;
    public final JsonFileCache storage;
    public Task<ConfigContainer> cached;

    public ConfigCacheClient(Executor executor, JsonFileCache storage) {
        this.executor = executor;
        this.storage = storage;
    }

    /**
     * The container in memory, or a read of the file (null result when there is no file). A
     * failed read is tried again on the next call.
     */
    public synchronized Task<ConfigContainer> get() {
        if (cached == null || (cached.isComplete() && !cached.isSuccessful())) {
            cached = Tasks.call(executor, storage::loadFromFile);
        }
        return cached;
    }

    public Task<ConfigContainer> put(ConfigContainer container) {
        return Tasks.call(executor, () -> {
            storage.write(container);
            synchronized (this) {
                cached = Tasks.forResult(container);
            }
            return container;
        });
    }

    /**
     * Waits up to 5 s for get(); null when there is nothing or the read fails.
     */
    public ConfigContainer getBlocking() {
        Task<ConfigContainer> task = get();
        BlockingWaiter waiter = new BlockingWaiter();
        task.addOnSuccessListener(Tasks.DIRECT_EXECUTOR, waiter);
        task.addOnFailureListener(Tasks.DIRECT_EXECUTOR, waiter);
        task.addOnCanceledListener(Tasks.DIRECT_EXECUTOR, waiter);
        try {
            if (waiter.latch.await(5, TimeUnit.SECONDS) && task.isSuccessful()) {
                return task.getResult();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
