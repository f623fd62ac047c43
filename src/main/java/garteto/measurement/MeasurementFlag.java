package garteto.measurement;

public interface MeasurementFlag
{
    boolean isEnabled();
}
