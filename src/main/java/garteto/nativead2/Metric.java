/*
 * Abstract metric whose subclasses supply a Double through getValue; it also nests empty builder
 * and info types and a single-method listener.
 */
package garteto.nativead2;

public abstract class Metric {
    public abstract Double getValue();

    public abstract static class MetricBuilder {
    }

    public abstract static class MetricInfo {
    }

    /** Metric Listener Interface */
    public interface MetricListener {
        void onMetric(Metric metric);
    }
}
