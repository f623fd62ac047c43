/*
 * Single-method contract for supplying a long timestamp.
 */
package garteto.measurement;

public interface LongSource {
    long getTimestamp();
}
