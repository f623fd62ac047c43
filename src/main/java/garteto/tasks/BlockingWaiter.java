/*
 * Releases a one-count latch on success, failure or cancellation, so a thread can wait for any
 * outcome. Only the first call moves the latch to zero, and later calls have no effect.
 */
package garteto.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingWaiter implements WaitableListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingWaiter() {
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void perform() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception e) {
        this.latch.countDown();
    }
}
