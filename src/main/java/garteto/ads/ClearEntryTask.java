/*
 * Runnable that deletes one key from the writer's storage, so the deletion can run on whatever
 * thread executes it.
 */
package garteto.ads;

public final class ClearEntryTask implements Runnable {
    public final CacheWriter target;
    public final String key;

    public ClearEntryTask(CacheWriter target, String key) {
        this.target = target;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.storage.delete(this.key);
    }
}
