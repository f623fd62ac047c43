/*
 * Checks the futures used by the ad load: direct executors make chained results ready as soon as
 * the input completes, and a real scheduler drives the timeout. The first test hangs a transform
 * and two catching branches off settable inputs; the second runs withTimeout against a load that
 * never completes and against one that completes at once.
 */
package garteto.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import garteto.util.Preconditions;

/** The future chain the ad load runs on: transform, catching a failure type, and the load timeout. */
public class AdFuturesTest {

    @Test
    public void transformAndCatchingFollowTheInput() throws Exception {
        SettableFuture<Integer> ok = new SettableFuture<>();
        // DirectExecutor runs the transform on the thread that calls set.
        ListenableFuture<Object> plusOne = ChainableFuture.wrap(ok)
                .transform(v -> (Integer) v + 1, DirectExecutor.INSTANCE);
        ok.set(41);
        assertEquals(42, plusOne.get());

        SettableFuture<Integer> failing = new SettableFuture<>();
        ChainableFuture<Integer> chain = ChainableFuture.wrap(failing);
        // Both branches hang off the same input: only the one whose type matches the failure
        // replaces it with a value, while the other passes the original failure on inside an
        // ExecutionException.
        ListenableFuture<Object> caught = chain.catching(IllegalStateException.class, t -> -1, DirectExecutor.INSTANCE);
        ListenableFuture<Object> notCaught = chain.catching(ArithmeticException.class, t -> -2, DirectExecutor.INSTANCE);
        failing.setException(new IllegalStateException("no fill"));
        assertEquals(-1, caught.get());
        try {
            notCaught.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void timeoutFailsAndCancelsTheLoad() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            SettableFuture<String> load = new SettableFuture<>();
            CountDownLatch loadDone = new CountDownLatch(1);
            load.addListener(loadDone::countDown, DirectExecutor.INSTANCE);
            // The 50 ms limit passes long before the 5 s wait, so get has to end with the timeout
            // failure.
            ListenableFuture<String> timed = Preconditions.withTimeout(load, 50, TimeUnit.MILLISECONDS, scheduler);
            try {
                timed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof LoadTimeoutException);
            }
            // The load is cancelled right after the timeout is reported.
            assertTrue(loadDone.await(5, TimeUnit.SECONDS));
            // Cancelling completes the input, which is what ran its listener and released the
            // latch above.
            assertTrue(load.isCancelled());

            SettableFuture<String> quick = new SettableFuture<>();
            ListenableFuture<String> inTime = Preconditions.withTimeout(quick, 5, TimeUnit.SECONDS, scheduler);
            // Completed well within 5 s, so the value passes through unchanged.
            quick.set("ad");
            assertEquals("ad", inTime.get(1, TimeUnit.SECONDS));
        } finally {
            // Stops the scheduler thread even when an assertion fails.
            scheduler.shutdownNow();
        }
    }
}
