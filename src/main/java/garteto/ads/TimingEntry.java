package garteto.ads;

/** One showing of a request's ad: start and end (elapsedRealtime ms, -1 until set). */
public final class TimingEntry {
    public final SettingsData owner;
    public long startTime = -1;
    public long endTime = -1;

    public TimingEntry(SettingsData owner) {
        this.owner = owner;
    }
}
