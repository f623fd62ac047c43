package garteto.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

/**
 * Fetches the ad server's response for a request: holds the request config, the request sender,
 * the executors and the shared counters of the last response (its HTTP response code and time).
 */
public final class TimedAdFetcher {
    /** The message of a failed fetch; group 1 is the HTTP response code. */
    public static final Pattern LIMIT_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final ServiceConfig2 delegate;
    public final RequestCounters counters;

    public TimedAdFetcher(ServiceConfig2 delegate, AdConfigHolder sender, ListenableExecutorService executor, ScheduledExecutorService scheduledExecutor, RequestCounters counters) {
        this.delegate = delegate;
        this.counters = counters;
    }
}
