package garteto.ads;

import java.util.LinkedList;

import garteto.util.Clock;

/** The timings of one ad request of a session (elapsedRealtime ms, -1 until set) and its shown-ad entries. */
public final class SettingsData {
    public final Object lock = new Object();
    public final Clock clock;
    public final AdSession session;
    public final String id;
    public final String info;
    public long loadTime = -1;
    public long requestTime = -1;
    public long responseTime = -1;
    public long completedTime = -1;
    public final LinkedList<TimingEntry> entries = new LinkedList<>();
    public long entryCount;

    public SettingsData(Clock clock, AdSession session, String id, String info) {
        this.clock = clock;
        this.session = session;
        this.id = id;
        this.info = info;
    }
}
