package garteto.measurement;

public interface FeatureFlag
{
    boolean isEnabled();
}
