package garteto.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ads SDK's shared executors: worker pools, the scheduler, the main thread and a serial
 * executor.
 */
public final class AppDefaults {
    // Background work of the load pipeline ("AdWorker(Default)" threads).
    public static final ListeningExecutorService executor = new ForwardingExecutorService(pool("Default"));
    // Loads and flag persistence ("AdWorker(Loader)" threads).
    public static final ListeningExecutorService backgroundExecutor = new ForwardingExecutorService(pool("Loader"));
    // Timeouts and delayed work.
    public static final ScheduledExecutorWrapper scheduler = new ScheduledExecutorWrapper(ticker());
    public static final Executor mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    public static final SerialExecutor serialExecutor = new SerialExecutor(executor);
    // Choices of AdProviderSelector.
    public static final ListenableExecutorService primary = executor;
    public static final ListenableExecutorService secondary = backgroundExecutor;
    public static final ListenableExecutorService fallback = scheduler;

    // Idle threads end after 10 s, so a test JVM can exit.
    private static ScheduledThreadPoolExecutor ticker() {
        ScheduledThreadPoolExecutor ticker = new ScheduledThreadPoolExecutor(3, new NamedThreadFactory("Ticker"));
        ticker.setKeepAliveTime(10, TimeUnit.SECONDS);
        ticker.allowCoreThreadTimeOut(true);
        return ticker;
    }

    private static ThreadPoolExecutor pool(String name) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
