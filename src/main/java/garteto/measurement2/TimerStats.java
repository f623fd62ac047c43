/*
 * Plain mutable holder of five long values with no logic; callers set and read them.
 */
package garteto.measurement2;

public final class TimerStats {
    public long count;
    public long maximum;
    public long minimum;
    public long startTime;
    public long total;
}
