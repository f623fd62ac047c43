/*
 * Read-only accessor contract for two longs, a string, a boolean and a double.
 */
package garteto.measurement;

public interface ConfigValues {
    long getFirstLong();

    long getSecondLong();

    String getStringValue();

    boolean getBooleanValue();

    double getDoubleValue();
}
