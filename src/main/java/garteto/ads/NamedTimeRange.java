/*
 * Immutable value that pairs a name with start and end times in milliseconds.
 */
package garteto.ads;

public final class NamedTimeRange {

    public final long endMillis;
    public final long startMillis;
    public final String name;

    public NamedTimeRange(String name, long startMillis, long endMillis) {
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
