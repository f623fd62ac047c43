package garteto.ads;

/**
 * The timings an EventTimingBuilder built: name holds "entry.delta" pairs joined by ',', and
 * attributions the grouped tick names (null when the timing flag is off).
 */
public final class EventTiming {
    public final String name;
    public final String attributions;

    public EventTiming(String name, String attributions) {
        this.name = name;
        this.attributions = attributions;
    }
}
