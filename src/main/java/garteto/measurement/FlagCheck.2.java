package garteto.measurement;

/**
 * Single query for whether a feature is switched on.
 */
public interface FlagCheck {

    public boolean isEnabled();

}
