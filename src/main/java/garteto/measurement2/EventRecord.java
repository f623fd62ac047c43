package garteto.measurement2;

/**
 * One filter's result for an audience, as FilterStateBuilder.record takes it: each field is
 * applied only when non-null.
 */
public abstract class EventRecord {
    public Boolean booleanPresence;
    public Boolean booleanValue;
    public Long timestamp;
    public Long value;

    public abstract int getIndex();

    public abstract boolean isReset();

    public abstract boolean isPresent();
}
