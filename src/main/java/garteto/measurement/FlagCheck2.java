package garteto.measurement;

/**
 * Reports whether a single feature is enabled.
 */
public interface FlagCheck2
{
    boolean isEnabled();
}
